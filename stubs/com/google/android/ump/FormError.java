// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump:user-messaging-platform, not
// served by the registry): plain code written from the project's callers. Consent is never required:
// canRequestAds() is true and no form is ever shown.
package com.google.android.ump;

/** An error of a consent request or form. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
