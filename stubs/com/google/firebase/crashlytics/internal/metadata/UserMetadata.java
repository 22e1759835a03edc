// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by the registry):
// plain code written from the project's callers. Nothing is recorded or sent.
package com.google.firebase.crashlytics.internal.metadata;

/** The user data kept for a crash-report session; this stand-in keeps only the session id. */
public class UserMetadata {
    private String sessionId;

    public void setNewSession(String sessionId) {
        this.sessionId = sessionId;
    }
}
