/*
 * Reports a cancelled print write: when the cancellation signal fires, onCancel calls
 * onWriteCancelled on the write callback it was built with.
 */
package app.docs;

import android.os.CancellationSignal;
import android.print.PrintDocumentAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class WriteCancelListener implements CancellationSignal.OnCancelListener {
    public final PrintDocumentAdapter.WriteResultCallback callback;

    public WriteCancelListener(PrintDocumentAdapter.WriteResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        PrintDocumentAdapter.WriteResultCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.onWriteCancelled();
    }
}
