package common;

import android.content.Intent;
import android.net.Uri;

import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import com.torvozo.ui.snap.SnapDocActivity;

import java.io.File;

import interstitial.DialogClickListener;

/**
 * What runs once the interstitial before a file action is over; kind picks the action. Kind 6: the
 * page image saved from the office viewer opens in the snap screen (file Uri as the intent data),
 * as the PDF viewer's snapshot does.
 */
public final class FileAction implements DialogClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public FileAction(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onComplete() {
        if (this.kind == 6) {
            ViewDocumentActivity activity = (ViewDocumentActivity) this.owner;
            Intent intent = new Intent(activity, SnapDocActivity.class);
            intent.setData(Uri.fromFile((File) this.payload));
            activity.startActivity(intent);
        }
    }
}
