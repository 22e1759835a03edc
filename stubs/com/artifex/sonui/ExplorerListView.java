// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The explorer's file list view. */
public class ExplorerListView extends ListView
{
    public ExplorerListView(Context context)
    {
        super(context);
    }

    public ExplorerListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
