// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A LinearLayoutManager that tells a callback when the list scrolls. */
public class MyLinearLayoutManager extends LinearLayoutManager
{
    public interface ScrollCallback
    {
        void onScroll();
    }

    private ScrollCallback callback;

    public MyLinearLayoutManager(Context context)
    {
        super(context);
    }

    public ScrollCallback getCallback() { return callback; }

    public void setCallback(ScrollCallback callback) { this.callback = callback; }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        if (callback != null)
            callback.onScroll();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        if (callback != null)
            callback.onScroll();
        return scrolled;
    }
}
