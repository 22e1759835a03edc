// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

import android.graphics.RectF;

/** Told when an area of a page changes. */
public interface SOPageListener
{
    void update(RectF area);
}
