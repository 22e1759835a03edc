/*
 * Finishes starting a document view the first time a global layout happens, then detaches itself
 * so the work runs only once. It picks one of three sources in order: an existing session, a saved
 * file state, or the start Uri. Each branch sets the open, document and user paths and prepares a
 * file state. It then attaches a load listener that forwards session events back to the
 * NUIDocView, and hands the session's document to the document view, the optional pages view and
 * the adapter. Every branch that does not return early ends by creating the input view.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.ViewTreeObserver;
import com.artifex.solib.ExtensionUtils;
import com.torvozo.R;

/**
 * Removal in onGlobalLayout targets the observer of the view returned by
 * NUIDocView.getDocView(docView), so registering this listener on any other observer would leave
 * it firing on every layout pass.
 */
class DocViewStartListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    /**
     * Only stores the references; activity is later the host for error dialogs and the context for
     * new sessions.
     */
    public DocViewStartListener(NUIDocView docView, Activity activity) {
        this.docView = docView;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout()
    {
        // the setup below only needs to run once
        NUIDocView.getDocView(docView).getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // In the session branch the document already exists in the session, so nothing is opened
        // here; the branch only attaches a file state, a listener and the views.
        if (docView.mIsSession)
        {
            // get the path from the session, set it
            String path = docView.mSession.getUserPath();
            NUIDocView.setOpenPath(docView, path);

            // The document path copies the open path, which is the session's user path.
            NUIDocView.setDocPath(docView, NUIDocView.getOpenPath(docView));

            // a persistent file state is required here
            if (!docView.mConfigOptions.usePersistentFileState())
                throw new UnsupportedOperationException();

            // prepareFileState runs before the lookup below, which keys the stored state on both
            // the open path and the temp-file flag.
            NUIDocView.prepareFileState(docView);
            NUIDocView.setFileState(docView, NUIDocView.getFileDatabase(docView).stateForPath(NUIDocView.getOpenPath(docView), NUIDocView.isTempFile(docView)));

            // Foreign data held by the view is carried onto the looked-up file state before the
            // session sees it.
            NUIDocView.getFileState(docView).setForeignData(NUIDocView.getForeignData(docView));

            // tell the session about the file state
            docView.mSession.setFileState(NUIDocView.getFileState(docView));

            // Opening the file and then clearing the change flag makes a freshly attached document
            // start out unmodified.
            NUIDocView.getFileState(docView).openFile(NUIDocView.isTempFile(docView));
            NUIDocView.getFileState(docView).setHasChanges(false);
            // The view's user path is read back from the file state rather than reused from the
            // session.
            NUIDocView.setUserPath(docView, NUIDocView.getFileState(docView).getUserPath());

            // give the document to the views that will display it
            NUIDocView.getDocView(docView).setDoc(docView.mSession.getDoc());
            if (docView.usePagesView())
                NUIDocView.getPagesView(docView).setDoc(docView.mSession.getDoc());

            docView.mAdapter.setDoc(docView.mSession.getDoc());

            // all events now routed via the listener
            docView.mSession.setSODocSessionLoadListener(new SODocSession.SODocSessionLoadListener() {
                @Override
                public void onLayoutCompleted() {
                    docView.onLayoutChanged();
                }
                @Override
                public void onDocComplete() {
                    NUIDocView.updateProgress(docView);
                    docView.onDocCompleted();
                    docView.setPageNumberText();
                }
                @Override
                public void onPageLoad(int totalPages) {
                    NUIDocView.updateProgress(docView);
                    docView.onPageLoaded(totalPages);
                }
                @Override
                public void onError(int code, int position) {
                    // Errors that arrive after the session is no longer open are ignored entirely.
                    if (docView.mSession.isOpen()) {
                        NUIDocView.stopLoading(docView);
                        NUIDocView.updateProgress(docView);
                        // The dialog is skipped only when the session was cancelled and the code
                        // is 6. A cancelled session reporting code 3 still shows a message, and so
                        // does code 6 on a session that was not cancelled.
                        if (!docView.mSession.isCancelled() || code != 6) {
                            String str = Utilities.getOpenErrorDescription(docView.getContext(), code);
                            Utilities.showMessage(activity, docView.getContext().getString(R.string.sodk_editor_error), str);
                        }
                    }
                }
                @Override
                public void onCancel() {
                    NUIDocView.updateProgress(docView);
                }
                @Override
                public void onSelectionChanged(int selBegin, int selEnd) {
                    docView.onSelectionMonitor(selBegin, selEnd);
                }
            });

            // scale the pages list by the configured width percentage
            if (docView.usePagesView())
            {
                // The resource integer is a percentage; dividing by 100.0F keeps the fraction, so
                // 25 gives a scale of 0.25, where integer division would give 0 for any value
                // under 100.
                int n = docView.getResources().getInteger(R.integer.sodk_editor_pagelist_width_percentage);
                float f = n / 100.0F;
                NUIDocView.getPagesView(docView).setScale(f);
            }

        }
        else
        {


            // With a saved state, that state object itself becomes the file state and a new
            // session is built to open its document.
            if(docView.mState != null)
            {
                // a persistent file state is required here
                if (!docView.mConfigOptions.usePersistentFileState())
                    throw new UnsupportedOperationException();

                // get the path from the saved state
                String path = docView.mState.getOpenedPath();
                NUIDocView.setOpenPath(docView, path);

                NUIDocView.setDocPath(docView, NUIDocView.getOpenPath(docView));
                // The user path comes from the saved state, so it can differ from the open path.
                NUIDocView.setUserPath(docView, docView.mState.getUserPath());
                NUIDocView.prepareFileState(docView);
                NUIDocView.setFileState(docView, docView.mState);

                // The file must be opened on its state before the session opens it, because the
                // session reads the state's internal path.
                NUIDocView.getFileState(docView).openFile(NUIDocView.isTempFile(docView));

                // create the document to be viewed
                docView.mSession = new SODocSession(activity, NUIDocView.getLibrary(docView));

                // tell the session about the file state
                docView.mSession.setFileState(NUIDocView.getFileState(docView));

                // all events now routed via the listener
                docView.mSession.setSODocSessionLoadListener(new SODocSession.SODocSessionLoadListener() {
                    @Override
                    public void onLayoutCompleted() {
                        docView.onLayoutChanged();
                    }
                    @Override
                    public void onDocComplete() {
                        // Once the view has finished, late load events are dropped so they do not
                        // touch a closed view.
                        if (docView.mFinished) return;

                        NUIDocView.updateProgress(docView);
                        docView.onDocCompleted();
                    }
                    @Override
                    public void onPageLoad(int totalPages) {

                        if (docView.mFinished) return;
                        NUIDocView.updateProgress(docView);
                        docView.onPageLoaded(totalPages);
                    }
                    @Override
                    public void onError(int code, int position) {

                        // Unlike the session branch, there is no isOpen check here; the finished
                        // flag is the only guard.
                        if (docView.mFinished) return;

                        NUIDocView.stopLoading(docView);
                        NUIDocView.updateProgress(docView);
                        if (!docView.mSession.isCancelled() || code != 6) {
                            String str = Utilities.getOpenErrorDescription(docView.getContext(), code);
                            Utilities.showMessage(activity, docView.getContext().getString(R.string.sodk_editor_error), str);
                        }
                    }
                    @Override
                    public void onCancel() {
                        // Cancelling here only refreshes progress; the Uri branch below also stops
                        // loading.
                        NUIDocView.updateProgress(docView);
                    }
                    @Override
                    public void onSelectionChanged(int selBegin, int selEnd) {
                        docView.onSelectionMonitor(selBegin, selEnd);
                    }
                });

                // open the doc
                docView.mSession.open(NUIDocView.getFileState(docView).getInternalPath());

                // set the documents to the view that will display it
                NUIDocView.getDocView(docView).setDoc(docView.mSession.getDoc());
                if (docView.usePagesView())
                    NUIDocView.getPagesView(docView).setDoc(docView.mSession.getDoc());
                docView.mAdapter.setDoc(docView.mSession.getDoc());
                if (docView.usePagesView())
                    NUIDocView.getPagesView(docView).setScale(0.2f);

            }
            else
            {
                // Without a session or saved state, the document comes from the start Uri.
                Uri uri = docView.mStartUri;
                String scheme = uri.getScheme();
                // The scheme is compared case-insensitively; a null scheme falls through to the
                // plain path branch.
                if (scheme != null && scheme.equalsIgnoreCase("content")) {
                    String tmpPath = ExtensionUtils.getPathForContentUri(docView.getContext(), uri);
                    // Resolved paths beginning with "---" are error markers. The "---fileOpen"
                    // marker is checked first because it also starts with "---" and gets a message
                    // without the temp-file detail.
                    if (tmpPath.equals("---fileOpen")) {
                        Utilities.showMessage(activity,
                                docView.getContext().getString(R.string.sodk_editor_content_error),
                                docView.getContext().getString(R.string.sodk_editor_error_opening_from_other_app));
                        // Returning here, and at the two returns below, skips createInputView and
                        // leaves no session.
                        return;
                    }
                    if (tmpPath.startsWith("---")) {
                        String err = docView.getResources().getString(R.string.sodk_editor_cant_create_temp_file);
                        Utilities.showMessage(activity,
                                docView.getContext().getString(R.string.sodk_editor_content_error),
                                docView.getContext().getString(R.string.sodk_editor_error_opening_from_other_app) + ": \n\n" + err);
                        return;
                    }
                    // On success the resolved path becomes the open path.
                    NUIDocView.setOpenPath(docView, tmpPath);

                    // temporary files are removed when this doc is closed
                    if (NUIDocView.isTempFile(docView)) {
                        // A temporary copy is queued for deletion when the document closes.
                        docView.addDeleteOnClose(tmpPath);
                    }

                } else {
                    // For non-content Uris the raw path is used, and a null path is reported and
                    // logged before returning.
                    String path = uri.getPath();
                    NUIDocView.setOpenPath(docView, path);
                    if (NUIDocView.getOpenPath(docView) == null) {
                        Utilities.showMessage(activity,
                                docView.getContext().getString(R.string.sodk_editor_invalid_file_name),
                                docView.getContext().getString(R.string.sodk_editor_error_opening_from_other_app));
                        Log.e("NUIDocView", " Uri has no path: " + uri.toString());
                        return;
                    }
                }

                NUIDocView.setDocPath(docView, NUIDocView.getOpenPath(docView));
                // In this branch the document and user paths both equal the open path.
                NUIDocView.setUserPath(docView, NUIDocView.getOpenPath(docView));

                NUIDocView.prepareFileState(docView);

                SOFileState fileState;
                // This is the only branch that tolerates a non-persistent configuration. It
                // substitutes SOFileStateDummy for the open path instead of throwing.
                if (docView.mConfigOptions.usePersistentFileState()) {
                    fileState = NUIDocView.getFileDatabase(docView).stateForPath(NUIDocView.getOpenPath(docView), NUIDocView.isTempFile(docView));
                } else {
                    fileState = new SOFileStateDummy(NUIDocView.getOpenPath(docView));
                }
                NUIDocView.setFileState(docView, fileState);
                NUIDocView.getFileState(docView).openFile(NUIDocView.isTempFile(docView));
                // The change flag is cleared after opening, as in the session branch.
                NUIDocView.getFileState(docView).setHasChanges(false);

                // create the document to be viewed
                docView.mSession = new SODocSession(activity, NUIDocView.getLibrary(docView));

                // tell the session about the file state
                docView.mSession.setFileState(NUIDocView.getFileState(docView));

                // all events now routed via the listener
                docView.mSession.setSODocSessionLoadListener(new SODocSession.SODocSessionLoadListener() {
                    @Override
                    public void onLayoutCompleted() {
                        docView.onLayoutChanged();
                    }
                    @Override
                    public void onDocComplete() {

                        if (docView.mFinished) return;

                        NUIDocView.updateProgress(docView);
                        docView.onDocCompleted();
                    }
                    @Override
                    public void onPageLoad(int totalPages) {

                        if (docView.mFinished) return;

                        NUIDocView.updateProgress(docView);
                        docView.onPageLoaded(totalPages);
                    }
                    @Override
                    public void onError(int code, int position) {

                        if (docView.mFinished) return;

                        NUIDocView.stopLoading(docView);
                        NUIDocView.updateProgress(docView);
                        if (!docView.mSession.isCancelled() || code != 6) {
                            String str = Utilities.getOpenErrorDescription(docView.getContext(), code);
                            Utilities.showMessage(activity, docView.getContext().getString(R.string.sodk_editor_error), str);
                        }
                    }
                    @Override
                    public void onCancel() {
                        // Cancelling here also stops loading, which the saved-state branch does
                        // not do.
                        NUIDocView.stopLoading(docView);
                        NUIDocView.updateProgress(docView);
                    }
                    @Override
                    public void onSelectionChanged(int selBegin, int selEnd) {
                        docView.onSelectionMonitor(selBegin, selEnd);
                    }
                });

                // open the doc
                docView.mSession.open(NUIDocView.getFileState(docView).getInternalPath());

                // set the document to the view that will display it
                NUIDocView.getDocView(docView).setDoc(docView.mSession.getDoc());
                if (docView.usePagesView())
                    NUIDocView.getPagesView(docView).setDoc(docView.mSession.getDoc());
                docView.mAdapter.setDoc(docView.mSession.getDoc());
                if (docView.usePagesView())
                    NUIDocView.getPagesView(docView).setScale(0.2f);
            }
        }

        // Runs after the session or saved-state branch, or after a Uri branch that got past all
        // its early returns.
        docView.createInputView();
    }

    /**
     * The view whose fields and static accessors are read and written throughout, and which
     * receives every forwarded session event.
     */
    private final NUIDocView docView;
    private final Activity activity;
}
