package analytics;

import android.os.Bundle;

/**
 * The one parameter bundle the screens fill before logging an analytics event; callers clear it
 * first so keys of an earlier event do not leak into the next one.
 */
public final class AnalyticsParams {
    public static final Bundle bundle = new Bundle();

    private AnalyticsParams() {
    }
}
