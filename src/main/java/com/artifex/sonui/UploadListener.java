/*
 * Handles the end of the remote copy started by SaveCompleteListener. Success records the remote
 * path as the user path, makes a thumbnail and stores the file's string form as foreign data for
 * postSaveHandler. Either outcome shows a message and, once it is dismissed, continues in
 * SuccessRunnable or FailureRunnable.
 */
package com.artifex.sonui;

import com.artifex.sonui.editor.UtilitiesS;
import com.bumptech.glide.ResourceIds;

/** @exclude */
class UploadListener implements AppFileS.AppFileListener
{
    final SaveCompleteListener outer;

    public UploadListener(final SaveCompleteListener _outer)
    {
        outer = _outer;
    }

    @Override
    public void onOperationDone(AppFileS.OperationResult result)
    {
        if (result == AppFileS.OperationResult.SUCCESS) {
            outer.fileState.setUserPath(outer.file.getPath());

            outer.session.createThumbnail(outer.fileState);

            // The name is reset to the remote path before the string form is taken for the foreign
            // data.
            outer.file.setName(outer.file.getPath());
            outer.fileState.setForeignData(outer.file.toString());

            // inform the user of success
            String title = outer.outer.activity.getString(ResourceIds.string("sodk_editor_saved_body"));
            String message = title;

            UtilitiesS.showMessageAndWait(outer.outer.activity, title, message, new SuccessRunnable(this));

        } else {

            // inform the user of failure
            String title = outer.outer.activity.getString(ResourceIds.string("sodk_editor_error_saving_document"));
            String message = title;

            UtilitiesS.showMessageAndWait(outer.outer.activity, title, message, new FailureRunnable(this));
        }
    }
}
