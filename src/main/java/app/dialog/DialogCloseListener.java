/*
 * Handles FileCountDialog's two buttons by mode. Mode 0 notifies the OnConfirmListener that
 * onAttach found, if any, and then dismisses; any other mode only dismisses.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseListener implements View.OnClickListener {
    public final int mode;
    public final FileCountDialog dialog;

    public DialogCloseListener(FileCountDialog fileCountDialog, int i) {
        this.mode = i;
        this.dialog = fileCountDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                FileCountDialog this$0 = this.dialog;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                OnConfirmListener onConfirmListener = this$0.listener;
                // listener stays null when neither the host activity nor the parent fragment
                // implements OnConfirmListener, and the dialog still closes in that case.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                this$0.dismiss();
                return;
            default:
                DialogFragment this$02 = this.dialog;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.dismiss();
                return;
        }
    }
}
