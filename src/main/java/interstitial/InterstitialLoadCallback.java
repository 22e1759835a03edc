package interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.torvozo.common.ads.interstitial.InterstitialManager;

/**
 * Result of InterstitialManager's load request: a loaded ad is kept for the next show; after a
 * failed load up to MAX_RETRIES more loads are scheduled, each after the usual preload delay.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public static final int MAX_RETRIES = 2;

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialManager.interstitialAd = interstitialAd;
        InterstitialManager.isLoading = false;
        InterstitialManager.retryCount = 0;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialManager.interstitialAd = null;
        InterstitialManager.isLoading = false;
        if (InterstitialManager.retryCount < MAX_RETRIES) {
            InterstitialManager.retryCount++;
            InterstitialManager.INSTANCE.schedulePreload(true);
        }
    }
}
