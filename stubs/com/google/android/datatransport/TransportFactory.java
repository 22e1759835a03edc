// Stand-in for the Google data transport API (com.google.android.datatransport:transport-api, not served by
// the registry; transport-runtime, which is served, uses it): plain code written from the project's callers.
package com.google.android.datatransport;

/** Makes transports for named event streams. */
public interface TransportFactory {
    <T> Transport<T> getTransport(String name, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> payloadTransformer);
}
