// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

/** Lists a document's table of contents. The stand-in reads no outline, so it lists no entries. */
public class TocEnumerator
{
    public interface EntryListener
    {
        void onEntry(int id, int parentId, int page, String title, String url, float x, float y);
    }

    public static void enumerate(SODoc doc, EntryListener listener)
    {
    }
}
