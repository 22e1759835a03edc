// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.content.Intent;
import android.os.Bundle;

import com.artifex.solib.ExtensionUtils;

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
        mNUIView = new NUIView(this);
        setContentView(mNUIView);
        mNUIView.start(intent, session);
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
