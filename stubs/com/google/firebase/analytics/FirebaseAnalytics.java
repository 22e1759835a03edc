// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served by the registry):
// plain code written from the project's callers. Events are accepted and dropped (logged at debug level).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Takes the app's analytics events and sends none anywhere. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event dropped: " + name);
    }
}
