/*
 * Handles clicks on the two buttons of a ConfirmDialog, chosen by actionId. Action 0 reports
 * onChoice(true, true) to the dialog's listener, and any other action reports onChoice(false,
 * false). In both cases the listener is called before the dialog is dismissed, and a null listener
 * just skips the report while the dialog still closes.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int actionId;
    public final ConfirmDialog owner;

    public ConfirmClickListener(ConfirmDialog confirmDialog, int i) {
        this.actionId = i;
        this.owner = confirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ConfirmDialog confirmDialog = this.owner;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                ChoiceListener choiceListener = confirmDialog.getListener();
                if (choiceListener != null) {
                    choiceListener.onChoice(true, true);
                }
                confirmDialog.dismiss();
                return;
            default:
                ConfirmDialog confirmDialog2 = this.owner;
                Intrinsics.checkNotNullParameter(confirmDialog2, "this$0");
                ChoiceListener choiceListener2 = confirmDialog2.getListener();
                if (choiceListener2 != null) {
                    choiceListener2.onChoice(false, false);
                }
                confirmDialog2.dismiss();
                return;
        }
    }
}
