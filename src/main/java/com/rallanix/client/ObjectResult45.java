package com.rallanix.client;

/**
 * Package-private; its Object type argument is readable through getGenericSuperclass at runtime.
 */
class ObjectResult45 extends  response.ApiResponseBase<Object> {
}
