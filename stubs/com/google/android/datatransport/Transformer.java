// Stand-in for the Google data transport API (com.google.android.datatransport:transport-api, not served by
// the registry; transport-runtime, which is served, uses it): plain code written from the project's callers.
package com.google.android.datatransport;

/** Turns an event payload into what is sent. */
public interface Transformer<T, U> {
    U apply(T input);
}
