// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

/** A file state that is kept nowhere: the file is edited where it is. */
public class SOFileStateDummy extends SOFileState
{
    public SOFileStateDummy(String path)
    {
        super(path, path, path);
    }

    @Override
    public void openFile(boolean isTemp)
    {
        updateAccess();
        internalPath = openedPath;
    }
}
