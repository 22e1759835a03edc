// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

/** The slideshow activity that apps extend; pageCurrent is the slide on show (0-based). */
public class SlideShowActivityS extends SlideShowActivity
{
    protected int pageCurrent = 0;
}
