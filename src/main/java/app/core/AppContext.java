package app.core;

import android.content.Context;

import com.App;

/**
 * Static access to the running application and the app-wide state it holds (flags, locale,
 * preferences). Valid from App.onCreate on.
 */
public final class AppContext {
    private AppContext() {
    }

    /** The application, holder of the app-wide state. */
    public static App getInstance() {
        return App.instance;
    }

    /** Same as getInstance(). */
    public static App getApp() {
        return App.instance;
    }

    /** The application as a Context (files, content resolver, resources). */
    public static Context getContext() {
        return App.instance;
    }

    /** Same as getContext(). */
    public static Context get() {
        return App.instance;
    }
}
