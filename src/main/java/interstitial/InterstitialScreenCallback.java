package interstitial;

import androidx.fragment.app.FragmentActivity;

import app.core.AppContext;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.torvozo.common.ads.interstitial.InterstitialManager;

/**
 * Full-screen callback of a shown interstitial (the interstitial part of ads.FullScreenCallback):
 * the waiting action goes on once the activity is resumed again, whether the ad showed or failed
 * to, and the next ad is scheduled when this one is dismissed.
 */
public final class InterstitialScreenCallback extends FullScreenContentCallback {
    public final FragmentActivity activity;

    public InterstitialScreenCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // For interstitials the shown time is stamped at dismissal, not when the ad appears.
        InterstitialManager.lastShownTime = System.currentTimeMillis();
        AppContext.getApp().isSyncing = false;
        InterstitialManager.INSTANCE.schedulePreload(true);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialManager.launchWhenResumed(InterstitialManager.INSTANCE, this.activity);
        AppContext.getApp().isSyncing = false;
        InterstitialManager.INSTANCE.schedulePreload(true);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        InterstitialManager.launchWhenResumed(InterstitialManager.INSTANCE, this.activity);
    }
}
