// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The file states of the documents the editor has opened, keyed by path and kept in the app's
 * preferences. SOFileDatabase is the same store under the name the newer classes use.
 */
public class SOFileDatabaseS
{
    private static final String PREFS = "sodk_file_database";
    static SOFileDatabase database;
    static String thumbDir;

    protected final SharedPreferences prefs;
    private final Map<String, SOFileStateS> cache = new HashMap<>();

    protected SOFileDatabaseS(Context context)
    {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void init(Context context)
    {
        if (database == null) {
            database = new SOFileDatabase(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            File dir = new File(context.getFilesDir(), "thumbnails");
            dir.mkdirs();
            thumbDir = dir.getAbsolutePath();
        }
    }

    public static SOFileDatabaseS getDatabase()
    {
        return database;
    }

    /** A fresh file name for a thumbnail. */
    public static String uniqueThumbFilePath()
    {
        return thumbDir + File.separator + UUID.randomUUID() + ".png";
    }

    public SOFileStateS getValue(String key)
    {
        if (key == null)
            return null;
        SOFileStateS state = cache.get(key);
        if (state == null) {
            state = SOFileState.fromString(prefs.getString(key, null));
            if (state != null)
                cache.put(key, state);
        }
        return state;
    }

    public void setValue(String key, SOFileStateS state)
    {
        cache.put(key, state);
        prefs.edit().putString(key, SOFileStateS.toString(state)).apply();
    }

    public void deleteEntry(String key)
    {
        cache.remove(key);
        prefs.edit().remove(key).apply();
    }

    public SOFileStateS stateForPath(String path, boolean isTemp)
    {
        return stateForPath(path, isTemp, true);
    }

    /**
     * The stored state for path, or a new one (stored when create is set). A temporary file has
     * no user path.
     */
    public SOFileStateS stateForPath(String path, boolean isTemp, boolean create)
    {
        SOFileState state = (SOFileState) getValue(path);
        if (state == null) {
            state = new SOFileState(isTemp ? null : path, path, path);
            if (create && path != null)
                setValue(path, state);
        }
        return state;
    }

    public static class StateAndKey
    {
        public String key;
        public SOFileState state;
    }

    public ArrayList<StateAndKey> getStatesAndKeys()
    {
        ArrayList<StateAndKey> list = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            StateAndKey sk = new StateAndKey();
            sk.key = e.getKey();
            sk.state = (SOFileState) getValue(e.getKey());
            list.add(sk);
        }
        return list;
    }
}
