// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.artifex.solib.ArDkLib;
import com.artifex.solib.ConfigOptions;
import com.artifex.solib.ExtensionUtils;
import com.artifex.solib.SODoc;
import com.artifex.solib.SODocSaveListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows one document: its name and, where it has any, its plain text. The app's own layout
 * "sodk_editor_document" (looked up by name) is put on top when the app has one; the document
 * goes into its "doc_inner_container" view, or under it. Loading is done by DocViewStartListener
 * once the view is laid out.
 */
public class NUIDocView extends NUIDocViewS
{
    /** Shows a document's name and text. */
    public static class DocView extends ScrollView
    {
        private final TextView title;
        private final TextView body;
        private SODoc doc;

        public DocView(Context context)
        {
            super(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            int pad = Utilities.convertDpToPixel(16);
            column.setPadding(pad, pad, pad, pad);
            title = new TextView(context);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            body = new TextView(context);
            body.setTextIsSelectable(true);
            column.addView(title);
            column.addView(body);
            addView(column);
        }

        public void setDoc(SODoc doc)
        {
            this.doc = doc;
            title.setText(doc == null ? "" : doc.getName());
            body.setText(doc == null || doc.getText() == null ? "" : doc.getText());
        }

        public SODoc getDoc() { return doc; }

        public void setScale(float scale) { }
    }

    /** Keeps the page count of the document for the page lists. */
    public static class PageAdapter
    {
        private SODoc doc;

        public void setDoc(SODoc doc) { this.doc = doc; }

        public int getCount() { return doc == null ? 0 : doc.getNumPages(); }
    }

    public boolean mIsSession;
    public SODocSession mSession;
    public ConfigOptions mConfigOptions = ConfigOptions.getInstance();
    public SOFileState mState;
    public boolean mFinished;
    public Uri mStartUri;
    public PageAdapter mAdapter = new PageAdapter();

    private final DocView docView;
    private String openPath;
    private String docPath;
    private String userPath;
    private String foreignData;
    private SOFileState fileState;
    private Object viewDocCall;
    private final ArrayList<String> deleteOnClose = new ArrayList<>();

    public NUIDocView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        docView = createDocView(context);
        int layout = getResources().getIdentifier("sodk_editor_document", "layout", context.getPackageName());
        ViewGroup container = null;
        if (layout != 0) {
            inflate(context, layout, this);
            int id = getResources().getIdentifier("doc_inner_container", "id", context.getPackageName());
            View v = id != 0 ? findViewById(id) : null;
            if (v instanceof ViewGroup)
                container = (ViewGroup) v;
        }
        if (container != null)
            container.addView(docView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        else
            addView(docView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected DocView createDocView(Context context) { return new DocView(context); }

    /** The document view in front. */
    public static NUIDocView currentNUIDocView() { return (NUIDocView) current; }

    /** Starts loading once the view has been laid out. */
    public void start(Activity activity, Uri uri, SOFileState state, SODocSession session, String foreignData)
    {
        current = this;
        this.mStartUri = uri;
        this.mState = state;
        this.mSession = session;
        this.mIsSession = session != null;
        this.foreignData = foreignData;
        if (uri == null && state == null && session == null)
            return;
        docView.getViewTreeObserver().addOnGlobalLayoutListener(new DocViewStartListener(this, activity));
    }

    @Override
    public SODocSession getSession() { return mSession; }

    public SODoc getDoc() { return mSession == null ? null : mSession.getDoc(); }

    public SOFileState getFileState() { return fileState; }

    // Accessors used by the start-up listener.
    static DocView getDocView(NUIDocView v) { return v.docView; }
    static DocView getPagesView(NUIDocView v) { return v.docView; }
    static void setOpenPath(NUIDocView v, String path) { v.openPath = path; }
    static String getOpenPath(NUIDocView v) { return v.openPath; }
    static void setDocPath(NUIDocView v, String path) { v.docPath = path; }
    static void setUserPath(NUIDocView v, String path) { v.userPath = path; }
    static void setFileState(NUIDocView v, SOFileState state) { v.fileState = state; }
    static SOFileState getFileState(NUIDocView v) { return v.fileState; }
    static SOFileDatabase getFileDatabase(NUIDocView v) { return SOFileDatabase.getDatabase(); }
    static String getForeignData(NUIDocView v) { return v.foreignData; }
    static ArDkLib getLibrary(NUIDocView v) { return ArDkLib.getLibraryForPath(v.getContext(), v.openPath); }
    static void prepareFileState(NUIDocView v) { SOFileDatabase.init(v.getContext()); }
    static void updateProgress(NUIDocView v) { }
    static void stopLoading(NUIDocView v) { }

    /** A file copied in from another app, under the editor's temp folder. */
    static boolean isTempFile(NUIDocView v)
    {
        return v.openPath != null && v.openPath.startsWith(ExtensionUtils.getTempPath(v.getContext()));
    }

    /** The stand-in has no page list. */
    public boolean usePagesView() { return false; }

    public void onLayoutChanged() { }

    public void onPageLoaded(int totalPages) { }

    public void onDocCompleted()
    {
        docView.setDoc(getDoc());
        setPageNumberText();
    }

    public void setPageNumberText() { }

    public void onSelectionMonitor(int selBegin, int selEnd) { }

    public void createInputView() { }

    public void addDeleteOnClose(String path) { deleteOnClose.add(path); }

    /** Shows the document again from its file. */
    @Override
    public void forceReload() { docView.setDoc(getDoc()); }

    /** The stand-in cannot put pictures into documents. */
    @Override
    public void doInsertImage(String path) { }

    private boolean viewMode;

    /** Read-only (view) mode on or off; the stand-in never edits, so this is only remembered. */
    public void setViewMode(boolean viewMode) { this.viewMode = viewMode; }

    public boolean isViewMode() { return viewMode; }

    /** Keeps the app's callback object for the document view. */
    public void setViewDocCall(Object call) { viewDocCall = call; }

    public Object getViewDocCall() { return viewDocCall; }

    /** Marks the document as changed or not. */
    public void setChange(boolean changed)
    {
        SODoc doc = getDoc();
        if (doc != null)
            doc.setHasBeenModified(changed);
        if (fileState != null)
            fileState.setHasChanges(changed);
    }

    /**
     * Saves the document into its working copy, then writes that back to the user's file. With
     * report set, a failure is shown to the user.
     */
    public void save(final boolean report)
    {
        final SODoc doc = getDoc();
        final SOFileState state = fileState;
        if (doc == null || state == null)
            return;
        doc.saveTo(state.getInternalPath(), new SODocSaveListener() {
            @Override
            public void onComplete(int error, int code) {
                if (error == 0 && state.saveFile()) {
                    setChange(false);
                    SOFileDatabase db = SOFileDatabase.getDatabase();
                    if (db != null && state.getUserPath() != null)
                        db.setValue(state.getUserPath(), state);
                } else if (report && getContext() instanceof Activity) {
                    Utilities.showMessage((Activity) getContext(), "", "The document could not be saved (error " + code + ").");
                }
            }
        });
    }

    public void onPause() { }

    public void onDestroy()
    {
        mFinished = true;
        if (mSession != null && !mIsSession)
            mSession.endSession(false);
        if (fileState != null)
            fileState.closeFile();
        for (String path : deleteOnClose)
            new File(path).delete();
        deleteOnClose.clear();
        if (current == this)
            current = null;
    }
}
