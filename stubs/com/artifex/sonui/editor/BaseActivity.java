// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the editor's activities. It remembers the activity in front and passes resumes,
 * permission results and activity results to the one-shot handlers that code sets statically.
 */
public class BaseActivity extends AppCompatActivity
{
    public interface ResumeHandler
    {
        void handle();
    }

    public interface PermissionResultHandler
    {
        boolean handle(int requestCode, String[] permissions, int[] grantResults);
    }

    public interface ResultHandler
    {
        boolean handle(int requestCode, int resultCode, Intent data);
    }

    private static BaseActivity currentActivity;
    private static ResumeHandler resumeHandler;
    private static PermissionResultHandler permissionResultHandler;
    private static ResultHandler resultHandler;

    public static BaseActivity getCurrentActivity() { return currentActivity; }

    public static void setResumeHandler(ResumeHandler handler) { resumeHandler = handler; }

    public static void setPermissionResultHandler(PermissionResultHandler handler) { permissionResultHandler = handler; }

    public static void setResultHandler(ResultHandler handler) { resultHandler = handler; }

    /** The activity that owns the document shown in this one's dialogs: this activity. */
    public Activity getPrimaryBaseActivity() { return this; }

    @Override
    protected void onResume()
    {
        super.onResume();
        currentActivity = this;
        if (resumeHandler != null)
            resumeHandler.handle();
    }

    @Override
    protected void onDestroy()
    {
        if (currentActivity == this)
            currentActivity = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (permissionResultHandler != null && permissionResultHandler.handle(requestCode, permissions, grantResults))
            return;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultHandler != null && resultHandler.handle(requestCode, resultCode, data))
            return;
        super.onActivityResult(requestCode, resultCode, data);
    }
}
