// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.content.Context;

/** The file-state store (see SOFileDatabaseS). */
public class SOFileDatabase extends SOFileDatabaseS
{
    SOFileDatabase(Context context)
    {
        super(context);
    }

    public static SOFileDatabase getDatabase()
    {
        return database;
    }

    @Override
    public SOFileState getValue(String key)
    {
        return (SOFileState) super.getValue(key);
    }

    @Override
    public SOFileState stateForPath(String path, boolean isTemp)
    {
        return (SOFileState) super.stateForPath(path, isTemp);
    }

    @Override
    public SOFileState stateForPath(String path, boolean isTemp, boolean create)
    {
        return (SOFileState) super.stateForPath(path, isTemp, create);
    }
}
