/*
 * Click listener that dismisses its owning dialog. Kind 0 and every other kind take the same path.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final DialogFragment owner;
    /**
     * Chooses a branch in onClick, but every branch calls dismiss, so the value does not change
     * the outcome.
     */
    public final int kind;

    public DismissClickListener(DialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                DialogFragment dialog = this.owner;
                dialog.dismiss();
                break;
            }
            default: {
                DialogFragment dialog = this.owner;
                dialog.dismiss();
                break;
            }
        }
    }
}
