/*
 * Wraps an optional no-argument callback as a dialog dismiss listener, so dismissing the dialog
 * runs that callback.
 */
package app.loading;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public DialogDismissListener(Function0 actionCallback) {
        this.callback = actionCallback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Function0 actionCallback = this.callback;
        // A null callback makes dismissal do nothing.
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }
}
