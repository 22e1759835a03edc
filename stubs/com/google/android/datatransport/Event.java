// Stand-in for the Google data transport API (com.google.android.datatransport:transport-api, not served by
// the registry; transport-runtime, which is served, uses it): plain code written from the project's callers.
package com.google.android.datatransport;

/** An event to send, carrying its payload. */
public final class Event<T> {
    private final T payload;

    private Event(T payload) {
        this.payload = payload;
    }

    public static <T> Event<T> ofData(T payload) {
        return new Event<>(payload);
    }

    public T getPayload() {
        return payload;
    }
}
