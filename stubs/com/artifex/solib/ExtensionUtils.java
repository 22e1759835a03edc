// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.UUID;

/** File helpers for the editor: app folders, extensions, copies. */
public class ExtensionUtils
{
    private static Context appContext;

    public static void init(Context context)
    {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static Context getAppContext()
    {
        return appContext;
    }

    /** Folder for the user's documents: "Documents" under the app's files. */
    public static File getDocumentsDir(Context context)
    {
        return new File(context.getFilesDir(), "Documents");
    }

    /** Folder for the app's own copies (templates, state). */
    public static String getAppStorageDir(Context context)
    {
        File dir = new File(context.getFilesDir(), "storage");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Folder for temporary copies. */
    public static String getTempPath(Context context)
    {
        File dir = new File(context.getCacheDir(), "temp");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** A bare name is taken as a file in the app's storage folder; other paths stay as they are. */
    public static String resolvePath(Context context, String path)
    {
        if (path == null || path.startsWith("/") || isSafPath(path))
            return path;
        return getAppStorageDir(context) + File.separator + path;
    }

    public static boolean canAccessStorage(Context context)
    {
        return true;
    }

    public static boolean isSafPath(String path)
    {
        return path != null && path.startsWith("content://");
    }

    /** "report.DOCX" gives "docx"; a name without a dot gives "". */
    public static String getExtension(String path)
    {
        if (path == null)
            return "";
        String name = new File(path).getName();
        int i = name.lastIndexOf('.');
        return i < 0 ? "" : name.substring(i + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean fileExists(String path)
    {
        return path != null && new File(path).exists();
    }

    public static boolean createDirectory(String path)
    {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteFile(String path)
    {
        return path != null && new File(path).delete();
    }

    public static boolean copyFile(String from, String to)
    {
        return copyFile(from, to, false);
    }

    /** Copies from to to; an existing target is replaced only when overwrite is set. */
    public static boolean copyFile(String from, String to, boolean overwrite)
    {
        File target = new File(to);
        if (target.exists() && !overwrite)
            return false;
        File parent = target.getParentFile();
        if (parent != null)
            parent.mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies a content URI's data into a temporary file and returns its path, keeping the
     * document's name. Failures give "---fileOpen" (cannot read) or "---tempFile" (cannot write).
     */
    public static String getPathForContentUri(Context context, Uri uri)
    {
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty())
            name = "document";
        name = new File(name).getName();
        File dir = new File(getTempPath(context), UUID.randomUUID().toString());
        if (!dir.mkdirs())
            return "---tempFile";
        File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null)
                return "---fileOpen";
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0)
                    out.write(buf, 0, n);
            } catch (IOException e) {
                return "---tempFile";
            }
        } catch (IOException | SecurityException e) {
            return "---fileOpen";
        }
        return target.getAbsolutePath();
    }
}
