// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

import android.app.Activity;
import android.content.Intent;

/** Hook for an app step that runs before the explorer shows (such as a sign-in) and its result. */
public class ActivityResultHandler
{
    private final int requestCode;

    public ActivityResultHandler(int requestCode)
    {
        this.requestCode = requestCode;
    }

    public int getRequestCode() { return requestCode; }

    /** True when nothing stops the explorer from showing. */
    public boolean canShowExplorer(Activity activity) { return true; }

    /** Takes the step's result; true when the explorer may show. */
    public boolean handleResult(int requestCode, int resultCode, Intent data, Activity activity)
    {
        return resultCode == Activity.RESULT_OK;
    }
}
