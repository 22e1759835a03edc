// Stand-in for the Box Android SDK (com.box:box-android-sdk, not served by the registry): plain code written
// from the project's callers. There is no Box service here: sign-in always fails and requests throw
// BoxException.
package com.box.androidsdk.content;

/** An error of a Box call. */
public class BoxException extends Exception {
    public BoxException(String message) {
        super(message);
    }

    public BoxException(String message, Throwable cause) {
        super(message, cause);
    }
}
