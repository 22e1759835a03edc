// Stand-in for the Google data transport API (com.google.android.datatransport:transport-api, not served by
// the registry; transport-runtime, which is served, uses it): plain code written from the project's callers.
package com.google.android.datatransport;

/** Told whether an event was scheduled for sending; the error is null on success. */
public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
