// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.content.Context;

import com.artifex.solib.ArDkLib;

/** An open document session (see SODocSessionS). */
public class SODocSession extends SODocSessionS
{
    public SODocSession(Context context, ArDkLib library)
    {
        super(context, library);
    }

    @Override
    public SOFileState getFileState()
    {
        return (SOFileState) fileState;
    }
}
