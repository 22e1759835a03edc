// Stand-in for Firebase Sessions (com.google.firebase:firebase-sessions, not served by the registry): plain
// code written from the project's callers. No session data is kept or sent.
package com.google.firebase.sessions;

/** The stored data of the current session: its id. */
public class FirebaseSessionsData {
    private final String sessionId;

    public FirebaseSessionsData(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
