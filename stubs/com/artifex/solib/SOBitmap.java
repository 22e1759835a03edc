// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

import android.graphics.Bitmap;

/** A bitmap that a page renders into. */
public class SOBitmap
{
    private final Bitmap bitmap;

    public SOBitmap(int width, int height)
    {
        bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }
}
