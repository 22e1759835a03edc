// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

import android.app.Activity;

import com.artifex.solib.ExtensionUtils;

import java.io.File;

/**
 * Chooses where a document goes. The stand-in shows no folder browser: it answers at once with
 * the app's documents folder and the suggested name (its extension removed).
 */
public class ChoosePathActivity
{
    public interface PathChosenListener
    {
        void onPathChosen(AppFile destination);
    }

    public interface Listener
    {
        void onCancel();
        void onPathChosen(FileBrowser browser);
    }

    public interface ChoosePathListener
    {
        void onCancel();
        void onOK(FileBrowser browser);
    }

    private static FileBrowser defaultChoice(Activity activity, String name)
    {
        File dir = ExtensionUtils.getDocumentsDir(activity);
        dir.mkdirs();
        String base = name == null ? "document" : new File(name).getName();
        int dot = base.lastIndexOf('.');
        if (dot > 0)
            base = base.substring(0, dot);
        return new FileBrowser(new LocalAppFile(dir.getAbsolutePath(), dir.getName()), base);
    }

    /** Chooses a folder for a copy of the file. */
    public static void show(Activity activity, int mode, boolean promptForName, PathChosenListener listener, String name)
    {
        listener.onPathChosen(defaultChoice(activity, name).getFolderAppFile());
    }

    public static void open(Activity activity, int mode, boolean promptForName, Listener listener, String name)
    {
        listener.onPathChosen(defaultChoice(activity, name));
    }

    public static void choosePath(Activity activity, int mode, boolean promptForName, ChoosePathListener listener, String name)
    {
        listener.onOK(defaultChoice(activity, name));
    }
}
