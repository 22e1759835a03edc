// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

/** Finds the secure file system; the stand-in has none. */
public class SecureFsProvider
{
    public static SOSecureFS get()
    {
        return SecureFSLoader.getSecureFS();
    }
}
