// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by the registry):
// plain code written from the project's callers. Nothing is recorded or sent.
package com.google.firebase.crashlytics.internal.settings;

/** The crash-report settings fetched for the app; none are fetched here. */
public class Settings {
}
