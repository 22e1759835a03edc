package app.share;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The base context the app's screens attach: a context already configured with the app's chosen
 * locale (see BaseActivity2.attachBaseContext).
 */
public final class AppContextWrapper extends ContextWrapper {
    public AppContextWrapper(Context base) {
        super(base);
    }
}
