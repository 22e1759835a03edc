package callback;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import ads.ConsentFormHandler;

/**
 * Success listener of the consent information request. Kind 9 (the splash screen) goes on to show
 * the consent form when one is required; the form's dismissal is reported to the listener
 * (a CallbackDispatcher) through ConsentFormHandler kind 0.
 */
public final class ConsentInfoCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Object activity;
    public final Object listener;

    public ConsentInfoCallback(int kind, Object activity, Object listener) {
        this.kind = kind;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) activity,
                new ConsentFormHandler(listener, 0));
    }
}
