// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

import android.content.Context;

/** The document library: opens files as SODoc objects. */
public class ArDkLib
{
    private final Context context;

    protected ArDkLib(Context context)
    {
        this.context = context;
    }

    /** One library serves every file type here. */
    public static ArDkLib getLibraryForPath(Context context, String path)
    {
        ExtensionUtils.init(context);
        return new ArDkLib(context);
    }

    public Context getContext()
    {
        return context;
    }

    public SODoc openDocument(String path)
    {
        return new SODoc(this, path);
    }
}
