package app.dialog;

import android.view.View;

import intrinsics.Intrinsics;

/**
 * Action 0 starts DeleteFileCoroutine for the dialog and does not dismiss it here. Any other value
 * dismisses.
 */
public final class ScopedClickListener implements View.OnClickListener {
    public final int actionId;
    public final DeleteFileDialog owner;

    public ScopedClickListener(DeleteFileDialog deleteFileDialog, int i) {
        this.actionId = i;
        this.owner = deleteFileDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                DeleteFileDialog deleteFileDialog = this.owner;
                Intrinsics.checkNotNullParameter(deleteFileDialog, "this$0");
                androidx.lifecycle.c0_2.e(deleteFileDialog).c(new DeleteFileCoroutine(deleteFileDialog, null));
                return;
            default:
                androidx.fragment.app.s_2 dialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
        }
    }
}
