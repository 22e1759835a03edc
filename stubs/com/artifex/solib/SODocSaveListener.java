// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

/** Told when a save finishes: error 0 is success, code carries the detail of a failure. */
public interface SODocSaveListener
{
    void onComplete(int error, int code);
}
