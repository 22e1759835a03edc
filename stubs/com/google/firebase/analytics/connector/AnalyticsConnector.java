// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served by the registry):
// plain code written from the project's callers. Events are accepted and dropped.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

/** Lets other Firebase parts log analytics events. */
public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
