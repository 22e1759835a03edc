// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.view.KeyEvent;

/** Told of an editor action (such as "done") in an SOEditText. */
public interface SOEditTextOnEditorActionListener
{
    boolean onEditorAction(SOEditText view, int actionId, KeyEvent event);
}
