// Stand-in for Firebase Sessions (com.google.firebase:firebase-sessions, not served by the registry): plain
// code written from the project's callers. No session data is kept or sent.
package com.google.firebase.sessions;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the current session's data as last read from storage. */
public class SessionDatastoreImpl {
    public final AtomicReference<FirebaseSessionsData> currentSessionFromDatastore = new AtomicReference<>();
}
