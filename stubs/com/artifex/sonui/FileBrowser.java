// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

/** What the path chooser gives back: a folder and a file name (without extension). */
public class FileBrowser
{
    private final AppFile folder;
    private final String fileName;

    public FileBrowser(AppFile folder, String fileName)
    {
        this.folder = folder;
        this.fileName = fileName;
    }

    public AppFile getFolderAppFile() { return folder; }

    public String getFileName() { return fileName; }
}
