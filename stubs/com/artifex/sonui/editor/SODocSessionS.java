// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.artifex.solib.ArDkLib;
import com.artifex.solib.SODoc;

/**
 * One open document and its file state. Loading reports through SODocSessionLoadListener on the
 * main thread, after open() returns. SODocSession is the same thing under the name the newer
 * classes use.
 */
public class SODocSessionS
{
    public interface SODocSessionLoadListener
    {
        void onPageLoad(int totalPages);
        void onDocComplete();
        void onError(int code, int position);
        void onCancel();
        void onLayoutCompleted();
        void onSelectionChanged(int selBegin, int selEnd);
    }

    /** Error code for a file that cannot be read. */
    public static final int ERROR_OPEN = 1;

    protected final Context context;
    protected final ArDkLib library;
    protected SODoc doc;
    protected SOFileStateS fileState;
    protected SODocSessionLoadListener listener;
    protected String userPath;
    protected boolean open;
    protected boolean cancelled;

    public SODocSessionS(Context context, ArDkLib library)
    {
        this.context = context;
        this.library = library;
    }

    public void setSODocSessionLoadListener(SODocSessionLoadListener listener)
    {
        this.listener = listener;
    }

    public void open(String path)
    {
        userPath = path;
        doc = library.openDocument(path);
        open = true;
        final boolean loaded = doc.isLoaded();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || cancelled)
                    return;
                if (!loaded) {
                    listener.onError(ERROR_OPEN, 0);
                    return;
                }
                listener.onPageLoad(doc.getNumPages());
                listener.onLayoutCompleted();
                listener.onDocComplete();
            }
        });
    }

    public SODoc getDoc() { return doc; }

    public String getUserPath()
    {
        if (fileState != null && fileState.getUserPath() != null)
            return fileState.getUserPath();
        return userPath;
    }

    public SOFileStateS getFileState() { return fileState; }

    public void setFileState(SOFileStateS state) { fileState = state; }

    public boolean isOpen() { return open; }

    public boolean isCancelled() { return cancelled; }

    /** Stops loading: the listener hears onCancel. */
    public void abort()
    {
        if (!open || cancelled)
            return;
        cancelled = true;
        if (listener != null)
            listener.onCancel();
    }

    public void endSession(boolean save)
    {
        if (doc != null)
            doc.closeDoc();
        open = false;
    }

    public void destroy()
    {
        endSession(false);
        listener = null;
    }

    /** Draws page 1 into the state's thumbnail file. */
    public void createThumbnail(SOFileStateS state)
    {
        if (state == null || doc == null)
            return;
        if (state.getThumbnail() == null && SOFileDatabaseS.thumbDir != null)
            state.setThumbnail(SOFileDatabaseS.uniqueThumbFilePath());
    }
}
