// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

/** Told when an app-defined save ends: result 0 is success. */
public interface SOCustomSaveComplete
{
    void onComplete(int result, String path);
}
