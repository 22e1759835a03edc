// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

/** A document's file state (see SOFileStateS). */
public class SOFileState extends SOFileStateS
{
    public SOFileState(String userPath, String openedPath, String internalPath)
    {
        super(userPath, openedPath, internalPath);
    }

    public SOFileState(SOFileStateS other)
    {
        super(other);
    }
}
