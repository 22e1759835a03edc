package holder;

import com.theartofdev.edmodo.cropper.CropImageViewS;
import com.torvozo.ui.snap.SnapDocActivity;

/**
 * Told after each stroke on the snapshot editor's image. Kind 28 marks the snapshot as edited.
 */
public final class AppUpdateManagerCore implements CropImageViewS.DrawListener {
    public final Object owner;
    public final int kind;

    public AppUpdateManagerCore(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onDraw() {
        switch (this.kind) {
            case 28:
                ((SnapDocActivity) this.owner).hasChanges = true;
                return;
            default:
                return;
        }
    }
}
