// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The editor's text label. */
public class SOTextView extends TextView
{
    public SOTextView(Context context)
    {
        super(context);
    }

    public SOTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SOTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
