// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

/** The editor's helpers (see UtilitiesS), plus the app's data-leak handlers. */
public class Utilities extends UtilitiesS
{
    private static SODataLeakHandlers dataLeakHandlers;
    private static String fileStateForPrint;

    public static void setDataLeakHandlers(SODataLeakHandlers handlers) { dataLeakHandlers = handlers; }

    public static SODataLeakHandlers getDataLeakHandlers() { return dataLeakHandlers; }

    /** The serialized file state of the document about to be printed. */
    public static void setFileStateForPrint(String state) { fileStateForPrint = state; }

    public static String getFileStateForPrint() { return fileStateForPrint; }
}
