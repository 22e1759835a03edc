/*
 * Runs after the upload-failure message is dismissed: clears the handlers' save flag and reports
 * code 1 with the file's path.
 */
package com.artifex.sonui;

/** @exclude */
class FailureRunnable implements Runnable
{
    final UploadListener outer;

    public FailureRunnable(final UploadListener _outer)
    {
        outer = _outer;
    }

    public void run()
    {
        DataLeakHandlers.resetSaveInProgress(outer.outer.outer);
        outer.outer.complete.onComplete(1, outer.outer.file.getPath());
    }
}
