/*
 * Receives the end of an asynchronous document save and routes its result code back to the editor
 * activity, along with the stored path and destination URI.
 */
package app.handlefile;

import android.net.Uri;

import com.artifex.solib.SODocSaveListener;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

public final class DocSaveListener implements SODocSaveListener {
    public final com.torvozo.ui.handlefile.edit.EditDocumentActivity activity;
    public final String path;
    public final Uri uri;
    public final int mode;



    public DocSaveListener(com.torvozo.ui.handlefile.edit.EditDocumentActivity activity, String path, Uri uri, int mode) {
        this.activity = activity;
        this.path = path;
        this.uri = uri;
        this.mode = mode;

    }

    @Override
    public final void onComplete(int errorCode, int saveErrorCode) {
        switch (this.mode){
            case 0:
                Uri uri = this.uri;
                com.torvozo.ui.handlefile.edit.EditDocumentActivity activity = this.activity;
                activity.saveDocToUri(path, uri, errorCode);
                break;
            default:
                Uri uri2 = this.uri;
                com.torvozo.ui.handlefile.edit.EditDocumentActivity activity2 = this.activity;
                activity2.exportPdfToUri(path, uri2, errorCode);
        }
    }
}
