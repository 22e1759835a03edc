// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

import android.content.Context;

/** File helpers with the names the older editor classes use. */
public class FileUtils
{
    public static String getCacheDir(Context context)
    {
        return context.getCacheDir().getAbsolutePath();
    }

    public static String getExtension(String path)
    {
        return ExtensionUtils.getExtension(path);
    }

    /** Makes sure the folder exists and tells whether it does. */
    public static boolean directoryExists(String path)
    {
        return ExtensionUtils.createDirectory(path);
    }

    public static boolean createDirectory(String path)
    {
        return ExtensionUtils.createDirectory(path);
    }

    public static boolean deleteFile(String path)
    {
        return ExtensionUtils.deleteFile(path);
    }

    public static boolean copyFile(String from, String to, boolean overwrite)
    {
        return ExtensionUtils.copyFile(from, to, overwrite);
    }
}
