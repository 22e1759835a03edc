// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by the registry):
// plain code written from the project's callers. Nothing is recorded or sent.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

/** Passes crash-report breadcrumbs on to analytics. */
public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
