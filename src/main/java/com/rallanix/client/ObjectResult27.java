/*
 * Gson TypeToken subclass that records Object as its captured type.
 */
package com.rallanix.client;

class ObjectResult27 extends  com.google.gson.reflect.TypeToken<Object> {
}
