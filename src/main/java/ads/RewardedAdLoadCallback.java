/*
 * Receives the result of a rewarded interstitial load and stores it in RewardedAdManager's static
 * fields. Both outcomes clear the loading flag, so a later request may start. A success also
 * stamps AdsState.lastLoaded.
 */
package ads;

import callbacks.RewardedAdListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;


public final class RewardedAdLoadCallback extends RewardedInterstitialAdLoadCallback {
    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        // Clearing the ad here means showRewarded will not try to show anything stale after a
        // failed load.
        RewardedAdManager.rewardedAd = null;
        RewardedAdManager.loading = false;
        RewardedAdListener rewardedAdListener = RewardedAdManager.callback;
        if (rewardedAdListener != null) {
            rewardedAdListener.onAdFailed();
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "rewarded");
        super.onAdLoaded(rewardedInterstitialAd);
        RewardedAdManager.rewardedAd = rewardedInterstitialAd;
        RewardedAdManager.loading = false;
        // This timestamp drives the one-hour freshness check in RewardedAdManager.showRewarded.
        AdsState.lastLoaded = System.currentTimeMillis();
    }

}
