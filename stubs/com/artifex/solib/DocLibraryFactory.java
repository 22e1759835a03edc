// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

import android.content.Context;

/** Factory for the library and render bitmaps. */
public class DocLibraryFactory
{
    public static ArDkLib getLibrary(Context context, String path)
    {
        return ArDkLib.getLibraryForPath(context, path);
    }

    public static SOBitmap createBitmap(String path, int width, int height)
    {
        return new SOBitmap(width, height);
    }
}
