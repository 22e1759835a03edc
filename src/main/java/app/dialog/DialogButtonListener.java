/*
 * Routes a click on a PromoDialog button by a fixed action code: 0 confirms, 1 only closes, and
 * any other code discards and finishes the editor, with the dialog dismissed on every path.
 */
package app.dialog;

import android.view.View;

import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Chosen at construction; values other than 0 and 1 all take the discard path.
     */
    public final int action;
    public final PromoDialog dialog;

    public DialogButtonListener(PromoDialog promoDialog, int i) {
        this.action = i;
        this.dialog = promoDialog;
    }

    @Override
    public final void onClick(View view) {
        PromoDialog promoDialog = this.dialog;
        switch (this.action) {
            case 0:
                // The callback may be null; when set it must be an EditDocumentActivity or the
                // cast throws.
                PromoDialogListener confirmListener = promoDialog.callback;
                if (confirmListener != null) {
                    ((EditDocumentActivity) confirmListener).onDialogConfirm();
                }
                promoDialog.dismiss();
                return;
            case 1:
                promoDialog.dismiss();
                return;
            default:
                PromoDialogListener discardListener = promoDialog.callback;
                if (discardListener != null) {
                    EditDocumentActivity editDocumentActivity = (EditDocumentActivity) discardListener;
                    editDocumentActivity.onDialogDiscard();
                    editDocumentActivity.focusFinish();
                }
                promoDialog.dismiss();
                return;
        }
    }
}
