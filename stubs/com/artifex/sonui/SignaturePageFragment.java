// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

/** The app's persistent-storage handler for the editor (given to Utilities.setPersistentStorage). */
public class SignaturePageFragment
{
}
