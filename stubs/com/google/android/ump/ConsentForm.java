// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump:user-messaging-platform, not
// served by the registry): plain code written from the project's callers. Consent is never required:
// canRequestAds() is true and no form is ever shown.
package com.google.android.ump;

/** A consent form; none is ever loaded here. */
public interface ConsentForm {
    /** Told when a consent form closes; the error is null when it closed normally. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
