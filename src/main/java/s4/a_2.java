package s4;

import android.content.Context;

import com.App;

/**
 * Holds the app's own outlined helpers under the name its callers use; this is not a library class.
 */
public final class a_2 {
    private a_2() {
    }

    /** The application, as the context for content queries. */
    public static Context a() {
        return App.Companion.getInstance();
    }
}
