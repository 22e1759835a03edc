// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.Base64;

import com.artifex.solib.ExtensionUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * What the editor knows about one document: where the user keeps it, which file was opened, the
 * working copy the editor saves into, and the app's own data for it. SOFileState is the same
 * thing under the name the newer classes use.
 */
public class SOFileStateS
{
    /** While set, a pause does not auto-save (a path chooser is open). */
    public static boolean mDontAutoOpen = false;

    private static final String AUTO_OPEN_PREFS = "sodk_auto_open";

    protected String userPath;
    protected String openedPath;
    protected String internalPath;
    protected String foreignData;
    protected String thumbnail;
    protected boolean hasChanges;
    protected boolean template;
    protected long lastAccess;

    public SOFileStateS(String userPath, String openedPath, String internalPath)
    {
        this.userPath = userPath;
        this.openedPath = openedPath;
        this.internalPath = internalPath;
        this.lastAccess = System.currentTimeMillis();
    }

    public SOFileStateS(SOFileStateS other)
    {
        this(other.userPath, other.openedPath, other.internalPath);
        foreignData = other.foreignData;
        thumbnail = other.thumbnail;
        hasChanges = other.hasChanges;
        template = other.template;
        lastAccess = other.lastAccess;
    }

    public String getUserPath() { return userPath; }
    public void setUserPath(String path) { userPath = path; }
    public String getOpenedPath() { return openedPath; }
    public void setOpenedPath(String path) { openedPath = path; }
    public String getInternalPath() { return internalPath; }
    public void setInternalPath(String path) { internalPath = path; }
    public String getForeignData() { return foreignData; }
    public void setForeignData(String data) { foreignData = data; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String path) { thumbnail = path; }
    public boolean hasChanges() { return hasChanges; }
    public void setHasChanges(boolean changes) { hasChanges = changes; }
    public boolean isTemplate() { return template; }
    public void setTemplate(boolean template) { this.template = template; }
    public long getLastAccess() { return lastAccess; }
    public void updateAccess() { lastAccess = System.currentTimeMillis(); }

    public void deleteThumbnailFile()
    {
        if (thumbnail != null)
            new File(thumbnail).delete();
    }

    /**
     * Makes the working copy the editor saves into: a copy of the opened file under the app's
     * temp folder. A temporary file is used in place.
     */
    public void openFile(boolean isTemp)
    {
        updateAccess();
        Context context = ExtensionUtils.getAppContext();
        if (isTemp || openedPath == null || context == null) {
            internalPath = openedPath;
            return;
        }
        String copy = ExtensionUtils.getTempPath(context) + UUID.randomUUID() + File.separator + new File(openedPath).getName();
        internalPath = ExtensionUtils.copyFile(openedPath, copy, true) ? copy : openedPath;
    }

    /** Writes the working copy back to the user's file. */
    public boolean saveFile()
    {
        if (userPath == null || internalPath == null || internalPath.equals(userPath))
            return internalPath != null;
        boolean ok = ExtensionUtils.copyFile(internalPath, userPath, true);
        if (ok)
            hasChanges = false;
        return ok;
    }

    /** Drops the working copy. */
    public void closeFile()
    {
        if (internalPath != null && !internalPath.equals(openedPath) && !internalPath.equals(userPath))
            new File(internalPath).delete();
    }

    private static String enc(String s)
    {
        return s == null ? "-" : Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String dec(String s)
    {
        return s.equals("-") ? null : new String(Base64.decode(s, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** One-line form, read back by fromString. */
    public static String toString(SOFileStateS state)
    {
        if (state == null)
            return null;
        return enc(state.userPath) + "|" + enc(state.openedPath) + "|" + enc(state.internalPath) + "|"
                + enc(state.foreignData) + "|" + enc(state.thumbnail) + "|" + state.hasChanges + "|"
                + state.template + "|" + state.lastAccess;
    }

    public static SOFileState fromString(String s)
    {
        if (s == null)
            return null;
        String[] f = s.split("\\|");
        if (f.length < 8)
            return null;
        SOFileState state = new SOFileState(dec(f[0]), dec(f[1]), dec(f[2]));
        state.foreignData = dec(f[3]);
        state.thumbnail = dec(f[4]);
        state.hasChanges = Boolean.parseBoolean(f[5]);
        state.template = Boolean.parseBoolean(f[6]);
        state.lastAccess = Long.parseLong(f[7]);
        return state;
    }

    /** The document to reopen when the app starts again. */
    public static void setAutoOpen(Context context, SOFileStateS state)
    {
        context.getSharedPreferences(AUTO_OPEN_PREFS, Context.MODE_PRIVATE).edit()
                .putString("state", toString(state)).apply();
    }

    public static SOFileState getAutoOpen(Context context)
    {
        return fromString(context.getSharedPreferences(AUTO_OPEN_PREFS, Context.MODE_PRIVATE).getString("state", null));
    }

    public static void clearAutoOpen(Context context)
    {
        context.getSharedPreferences(AUTO_OPEN_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
