// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

/** A render in progress. The stand-in renders at once, so there is nothing to stop. */
public class SORender
{
    private boolean aborted;

    public void abort()
    {
        aborted = true;
    }

    public void destroy()
    {
    }

    public boolean isAborted()
    {
        return aborted;
    }
}
