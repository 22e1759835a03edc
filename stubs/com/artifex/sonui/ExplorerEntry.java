// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

import android.graphics.Bitmap;

/**
 * One tile of the explorer's grids: a template or a recent document. path is the thumbnail (an
 * asset name or a file path), docType the document's file name, title the label shown and
 * displayName the name a new document made from it gets.
 */
public class ExplorerEntry
{
    public String fileName;
    public String path;
    public String docType;
    public String title;
    public String displayName;
    public String displayPath;
    public AppFile file;
    public Bitmap thumbnail;

    public ExplorerEntry(String fileName, String thumbnailPath, String title)
    {
        this(fileName, thumbnailPath, title, title);
    }

    public ExplorerEntry(String fileName, String thumbnailPath, String title, String displayName)
    {
        this.fileName = fileName;
        this.path = thumbnailPath;
        this.docType = fileName;
        this.title = title;
        this.displayName = displayName;
    }

    public ExplorerEntry(String fileName, String thumbnailPath, String title, String displayPath, AppFile file)
    {
        this(fileName, thumbnailPath, title, title);
        this.displayPath = displayPath;
        this.file = file;
    }
}
