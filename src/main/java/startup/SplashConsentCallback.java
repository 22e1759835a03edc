package startup;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.ConsentManager;

import com.google.android.ump.FormError;
import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * End of the splash screen's consent gathering (the splash part of the merged
 * CallbackDispatcher): whether the consent form was dismissed or the request failed, the consent
 * manager goes on and the start-up runnable is posted.
 */
public final class SplashConsentCallback {
    public final SplashJoinActivity target;

    public SplashConsentCallback(SplashJoinActivity target) {
        this.target = target;
    }

    public void onConsentFailed(FormError formError) {
        SplashJoinActivity splashJoinActivity = this.target;
        // formError may be null. It is only logged, and startup continues either way.
        if (formError != null) {
            Log.w("consentError", formError.getErrorCode() + ": " + formError.getMessage());
        }
        ConsentManager consentManager = splashJoinActivity.googleMobileAdsConsentManager;
        if (consentManager != null) {
            consentManager.requestConsent(splashJoinActivity);
            splashJoinActivity.handler = new Handler(Looper.getMainLooper());
            // Even with a delay of 0, startupRunnable runs on a later turn of the main loop, not
            // inside this call.
            splashJoinActivity.handler.postDelayed(splashJoinActivity.startupRunnable, 0L);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
        throw null;
    }
}
