package app.loading;

import androidx.activity.OnBackPressedCallback;

import android.webkit.WebView;
import kotlin.jvm.functions.Function0;

/**
 * Enabled from creation. Back navigates inside the web view first; the callback, which
 * must not be null, runs only when it cannot go back.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Function0 callback;
    public final WebView host;

    public BackPressCallback(WebView signatureController, Function0 actionCallback) {
        super(true);
        this.host = signatureController;
        this.callback = actionCallback;
    }

    @Override
    public final void handleOnBackPressed() {
        WebView signatureController = this.host;
        if (signatureController.canGoBack()) {
            signatureController.goBack();
        } else {
            this.callback.invoke();
        }
    }
}
