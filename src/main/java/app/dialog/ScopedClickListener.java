/*
 * Click handler for DocLoadingDialog, chosen by actionId. Action 0 starts the coroutine built by
 * DeleteFileCoroutineKt.deleteFileTask in the dialog's lifecycle scope. Any other value dismisses
 * the dialog.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ScopedClickListener implements View.OnClickListener {
    public final int actionId;
    public final DocLoadingDialog owner;

    public ScopedClickListener(DocLoadingDialog docLoadingDialog, int i) {
        this.actionId = i;
        this.owner = docLoadingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                DocLoadingDialog docLoadingDialog = this.owner;
                Intrinsics.checkNotNullParameter(docLoadingDialog, "this$0");
                // launchWhenResumed holds the task until the dialog is resumed and suspends it
                // while it is not. This click does not dismiss the dialog itself.
                LifecycleOwnerKt.getLifecycleScope(docLoadingDialog).launchWhenResumed(DeleteFileCoroutineKt.deleteFileTask(docLoadingDialog));
                return;
            default:
                androidx.fragment.app.DialogFragment dialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
        }
    }
}
