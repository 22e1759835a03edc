// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the registry):
// plain code written from the project's callers. There is no server: values are the app's own defaults
// (the defaults XML resource given to setDefaultsAsync, read from the app's resources when it exists, or a
// map); fetch and activate complete successfully without changing them.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The app's remote settings, served from its own defaults. */
public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The one instance, bound to the running application (found through the framework). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(currentApplication());
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads the defaults from an XML resource of entries with a key and a value each. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> defaults = new HashMap<>();
        Resources resources = context == null ? null : context.getResources();
        if (resources == null) {
            Log.e(TAG, "No resources to read the defaults XML from.");
            return Tasks.forResult(null);
        }
        try {
            XmlPullParser parser = resources.getXml(resourceId);
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not read the defaults XML.", e);
        }
        return setDefaultsAsync(defaults);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (values) {
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** There is no server: the fetch succeeds and brings nothing new. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so nothing new is activated; the task still succeeds. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    private String value(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    /** "true", "t", "yes", "y", "on" and "1" read as true (any case); anything else as false. */
    public boolean getBoolean(String key) {
        String value = value(key);
        if (value == null) {
            return false;
        }
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
            case "1":
                return true;
            default:
                return false;
        }
    }

    /** The value as a whole number, or 0 when it is missing or not a number. */
    public long getLong(String key) {
        String value = value(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    /** The value as text, or "" when it is missing. */
    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }
}
