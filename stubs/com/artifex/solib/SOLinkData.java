// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

import android.graphics.RectF;

/** A link target: a page and a box on it. */
public class SOLinkData
{
    public int page;
    public RectF box;

    public SOLinkData(int page, RectF box)
    {
        this.page = page;
        this.box = box;
    }
}
