// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

/** Hook for apps that keep their own state beside the explorer; this one keeps none. */
public class ExplorerHelper
{
    public void update() { }

    public void resume() { }

    public void release() { }

    public void destroy() { }
}
