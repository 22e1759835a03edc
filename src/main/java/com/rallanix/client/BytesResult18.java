package com.rallanix.client;

/**
 * Package-private; its byte[] type argument is readable through getGenericSuperclass at runtime.
 */
class BytesResult18 extends response.ApiResponseBase<byte[]> {
}
