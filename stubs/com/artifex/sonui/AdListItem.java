// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

/** The tag of a row of the choose-document list: its file and its position. */
public class AdListItem
{
    public AppFileS file;
    public int position;

    public AdListItem(AppFileS file, int position)
    {
        this.file = file;
        this.position = position;
    }
}
