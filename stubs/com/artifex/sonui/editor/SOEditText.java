// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/** The editor's text field. */
public class SOEditText extends EditText
{
    public SOEditText(Context context)
    {
        super(context);
    }

    public SOEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SOEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setOnEditorActionListener(final SOEditTextOnEditorActionListener listener)
    {
        setOnEditorActionListener(listener == null ? null : new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return listener.onEditorAction(SOEditText.this, actionId, event);
            }
        });
    }
}
