// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

import android.app.Activity;

/** Opens the app's support page; the stand-in has none. */
public class DoSupportActivity
{
    public static void show(Activity activity) { }
}
