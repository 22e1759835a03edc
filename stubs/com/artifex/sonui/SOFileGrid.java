// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/** A grid of document tiles that reports taps by position. */
public class SOFileGrid extends GridView
{
    public interface Listener
    {
        void onItemClick(int position);
    }

    public SOFileGrid(Context context)
    {
        super(context);
    }

    public SOFileGrid(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setListener(final Listener listener)
    {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(position);
            }
        });
    }
}
