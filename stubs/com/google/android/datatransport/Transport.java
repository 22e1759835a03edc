// Stand-in for the Google data transport API (com.google.android.datatransport:transport-api, not served by
// the registry; transport-runtime, which is served, uses it): plain code written from the project's callers.
package com.google.android.datatransport;

/** Sends events of one kind. */
public interface Transport<T> {
    void schedule(Event<T> event, TransportScheduleCallback callback);
}
