package app.loading;

import androidx.activity.OnBackPressedCallback;

import app.signature.SignatureController;
import kotlin.jvm.functions.Function0;

/**
 * Enabled from creation. Back navigates inside the signature controller first; the callback, which
 * must not be null, runs only when it cannot go back.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Function0 callback;
    public final SignatureController host;

    public BackPressCallback(SignatureController signatureController, Function0 actionCallback) {
        super(true);
        this.host = signatureController;
        this.callback = actionCallback;
    }

    @Override
    public final void handleOnBackPressed() {
        SignatureController signatureController = this.host;
        if (signatureController.canGoBack()) {
            signatureController.goBack();
        } else {
            this.callback.invoke();
        }
    }
}
