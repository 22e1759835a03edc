package callback;

import alert.AlertDialogBuilder;

import com.torvozo.ui.snap.SnapDocActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm action of a dialog, chosen by kind. Kind 13: the snapshot editor's "restore" is
 * confirmed, so the original image is loaded again and the edits are dropped.
 */
public final class DialogCallback implements Function0 {
    public final int kind;
    public final Object owner;
    public final AlertDialogBuilder builder;

    public DialogCallback(int kind, Object owner, AlertDialogBuilder builder) {
        this.kind = kind;
        this.owner = owner;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13:
                SnapDocActivity activity = (SnapDocActivity) this.owner;
                activity.loadImage();
                activity.hasChanges = false;
                break;
            default:
                break;
        }
        if (this.builder.dialog != null) {
            this.builder.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
