// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A toolbar button whose label can be hidden, leaving its icon. */
public class ToolbarButton extends Button
{
    private CharSequence savedText;

    public ToolbarButton(Context context)
    {
        super(context);
    }

    public ToolbarButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ToolbarButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void hideText()
    {
        if (savedText == null) {
            savedText = getText();
            setText("");
        }
    }

    public void showText()
    {
        if (savedText != null) {
            setText(savedText);
            savedText = null;
        }
    }

    /** The widest measured width among the buttons. */
    public static int getMaxWidth(ToolbarButton[] buttons)
    {
        int max = 0;
        for (ToolbarButton b : buttons) {
            if (b == null)
                continue;
            b.measure(0, 0);
            max = Math.max(max, b.getMeasuredWidth());
        }
        return max;
    }

    public static void setAllSameSize(int width, ToolbarButton[] buttons)
    {
        for (ToolbarButton b : buttons) {
            if (b != null)
                b.setMinimumWidth(width);
        }
    }
}
