// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

/** The editor activity that apps extend with their own screens. */
public class AppNUIActivityEx extends NUIActivity
{
}
