// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import android.widget.ProgressBar;

import com.artifex.solib.ExtensionUtils;
import com.artifex.solib.SODoc;

import java.io.IOException;

/**
 * The editor activity. It opens the document named by its intent: the data URI, a file state in
 * "STATE", or the session handed over with setSession when "SESSION" is set.
 */
public class NUIActivity extends BaseActivity
{
    private static SODocSession pendingSession;

    protected NUIView mNUIView;
    private Intent childIntent;

    /** The busy indicator shown while a save or export runs. */
    public Dialog dialogLoading;

    /** The session that the next editor started with "SESSION" shows. */
    public static void setSession(SODocSession session) { pendingSession = session; }

    /** The intent of a child activity this one is waiting for, or null. */
    public Intent childIntent() { return childIntent; }

    /** Hook for apps to set up their own toolbar buttons. */
    public void setConfigurableButtons() { }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ExtensionUtils.init(this);
        SOFileDatabase.init(this);
        SODataLeakHandlers handlers = Utilities.getDataLeakHandlers();
        if (handlers != null) {
            try {
                handlers.initDataLeakHandlers(this);
            } catch (IOException e) {
                // the handlers stay without their folders; saving through them fails later
            }
        }
        Intent intent = getIntent();
        SODocSession session = intent.getBooleanExtra("SESSION", false) ? pendingSession : null;
        pendingSession = null;
        dialogLoading = new Dialog(this);
        ProgressBar progress = new ProgressBar(this);
        progress.setIndeterminate(true);
        dialogLoading.setContentView(progress);
        dialogLoading.setCancelable(false);
        mNUIView = new NUIView(this);
        setContentView(mNUIView);
        mNUIView.start(intent, session);
    }

    /** Whether the open document has changes that are not saved. */
    public boolean isDocModified()
    {
        NUIDocView view = mNUIView == null ? null : mNUIView.getNuiView();
        SODoc doc = view == null ? null : view.getDoc();
        return doc != null && doc.getHasBeenModified();
    }

    /** The unsaved-changes prompt was answered "save": writes the document back to its file. */
    public void onDialogConfirm()
    {
        if (mNUIView != null)
            mNUIView.save(true);
    }

    /** The unsaved-changes prompt was answered "discard": the changes are dropped. */
    public void onDialogDiscard()
    {
        NUIDocView view = mNUIView == null ? null : mNUIView.getNuiView();
        if (view != null)
            view.setChange(false);
    }

    /** Closes the editor whatever the document's state. */
    public void focusFinish()
    {
        if (dialogLoading != null)
            dialogLoading.dismiss();
        finish();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options)
    {
        childIntent = intent;
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        childIntent = null;
        SODataLeakHandlers handlers = Utilities.getDataLeakHandlers();
        if (handlers != null) {
            handlers.onActivityResult(requestCode, resultCode, data);
            handlers.doInsert();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause()
    {
        if (mNUIView != null)
            mNUIView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        if (mNUIView != null)
            mNUIView.onDestroy();
        SODataLeakHandlers handlers = Utilities.getDataLeakHandlers();
        if (handlers != null && isFinishing())
            handlers.finaliseDataLeakHandlers();
        super.onDestroy();
    }
}
