package com.rallanix.client.invoker;

/**
 * Exception class from an API call
 *
 */
public class ApiException extends Exception {

  /**
   * Leaves both the message and the cause null.
   */
  public ApiException() { }

  public ApiException(String message, Throwable throwable) {
    super(message, throwable);
  }

  /**
   * With a non-null cause, the message becomes the cause's toString.
   */
  public ApiException(Throwable throwable) {
    super(throwable);
  }
}
