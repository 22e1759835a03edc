package com.torvozo.ui.handlefile.signature;

/**
 * Subclassing with a concrete type argument keeps SignatureData readable through
 * getGenericSuperclass at runtime.
 */
class SignatureDataTypeToken extends reflect.ApiResponseBase<SignatureData> {
    public SignatureDataTypeToken() {
    }
}
