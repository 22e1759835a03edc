// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

/** One row of the explorer's file list. */
public class FileItem
{
    public final AppFile file;

    public FileItem(AppFile file)
    {
        this.file = file;
    }

    public String getDocType()
    {
        return file.getDocType();
    }

    @Override
    public String toString()
    {
        return file.getDocType();
    }
}
