/*
 * Gson TypeToken subclass that records byte[] as its captured type.
 */
package com.rallanix.client;

class BytesResult02 extends com.google.gson.reflect.TypeToken<byte[]> {
}
