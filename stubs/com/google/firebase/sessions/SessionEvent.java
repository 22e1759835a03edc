// Stand-in for Firebase Sessions (com.google.firebase:firebase-sessions, not served by the registry): plain
// code written from the project's callers. No session data is kept or sent.
package com.google.firebase.sessions;

/** A session-start event. */
public class SessionEvent {
}
