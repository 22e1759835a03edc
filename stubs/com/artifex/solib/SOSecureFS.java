// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

/** A secure file system. None is available with the stand-in. */
public interface SOSecureFS
{
    String getSecurePath();

    String getSecurePrefix();
}
