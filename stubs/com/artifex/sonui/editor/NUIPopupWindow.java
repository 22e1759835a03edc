// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.view.View;
import android.widget.PopupWindow;

/** The editor's popup window. */
public class NUIPopupWindow extends PopupWindow
{
    public NUIPopupWindow(View contentView)
    {
        super(contentView);
    }

    public NUIPopupWindow(View contentView, int width, int height)
    {
        super(contentView, width, height);
    }
}
