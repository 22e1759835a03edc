/*
 * Receives the result of saveWithCallback's internal save and dismisses the progress dialog. On
 * success it points the file at the internal copy and starts the remote copy with an
 * UploadListener, which continues the chain. On failure it drops the user path, shows the error
 * code, clears the save flag and reports code 1 with the file path.
 */
package com.artifex.sonui;

import com.artifex.solib.SODocSaveListener;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.SODocSessionS;
import com.artifex.sonui.editor.SOFileStateS;
import com.artifex.sonui.editor.SOSaveAsComplete;
import com.artifex.sonui.editor.UtilitiesS;
import com.bumptech.glide.ResourceIds;

/** @exclude */
class SaveCompleteListener implements SODocSaveListener
{
    /**
     * Reached as outer.outer by UploadListener and its runnables, for the activity and the save
     * flag.
     */
    final DataLeakHandlers outer;
    final AppFileS file;
    final SOFileStateS fileState;
    final SODocSessionS session;
    final SOSaveAsComplete complete;

    public SaveCompleteListener(DataLeakHandlers _outer, AppFileS _file, SOFileStateS _fileState, SODocSessionS _session, SOSaveAsComplete _complete)
    {
        outer = _outer;
        file = _file;
        fileState = _fileState;
        session = _session;
        complete = _complete;
    }

    @Override
    public void onComplete(int code, int convertCode)
    {
        // dismiss progress dialog
        outer.progressDialog.dismiss();

        if (code == 0) {

            // upload the file to the remote server.
            file.setName(fileState.getInternalPath());
            file.copyToRemote(BaseActivity.getCurrentActivity(), new UploadListener(this));
        } else {
            // With no user path, chooseSavePath treats the next save as a first save again.
            fileState.setUserPath(null);

            String message = String.format(outer.activity.getString(ResourceIds.string("sodk_editor_error_saving_document_code")), convertCode);

            String title = outer.activity.getString(ResourceIds.string("sodk_editor_error"));
            UtilitiesS.showMessage(outer.activity, title, message);

            DataLeakHandlers.resetSaveInProgress(outer);
            complete.onComplete(1, file.getPath());
        }
    }
}
