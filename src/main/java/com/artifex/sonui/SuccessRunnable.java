/*
 * Runs after the success message is dismissed: clears the handlers' save flag and reports code 0
 * with the file's path.
 */
package com.artifex.sonui;

/** @exclude */
class SuccessRunnable implements Runnable
{
    final UploadListener outer;

    public SuccessRunnable(final UploadListener _outer)
    {
        outer = _outer;
    }

    public void run()
    {
        DataLeakHandlers.resetSaveInProgress(outer.outer.outer);
        outer.outer.complete.onComplete(0, outer.outer.file.getPath());
    }
}
