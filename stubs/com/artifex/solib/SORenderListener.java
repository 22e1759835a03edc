// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

/** Told when a render ends: 0 means the bitmap holds the page. */
public interface SORenderListener
{
    void progress(int error);
}
