// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by the registry):
// plain code written from the project's callers. Nothing is recorded or sent.
package com.google.firebase.crashlytics.internal.stacktrace;

/** Shortens a stack trace before it goes into a crash report. */
public interface StackTraceTrimmingStrategy {
    StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stacktrace);
}
