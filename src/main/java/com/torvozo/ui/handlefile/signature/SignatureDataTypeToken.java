/*
 * Keeps the SignatureData type at runtime so Gson can read it back as that type.
 */
package com.torvozo.ui.handlefile.signature;

import com.google.gson.reflect.TypeToken;

class SignatureDataTypeToken extends TypeToken<SignatureData> {
    public SignatureDataTypeToken() {
    }
}
