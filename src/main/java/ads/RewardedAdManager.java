/*
 * Holds the single rewarded interstitial ad and its state in static fields that are shared with
 * FullScreenCallback and RewardedAdLoadCallback. showRewarded saves the caller's listener and
 * shows the cached ad when it is fresh and the user is not VIP. Otherwise it calls the listener
 * straight away. When the ad is an hour old or more, it drops the ad and starts a new load.
 */
package ads;

import app.core.AppContext;

import app.ui2.BaseActivity2;

import callbacks.RewardedAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import rewards.RewardListener;


public abstract class RewardedAdManager {
    /**
     * Set by RewardedAdLoadCallback.onAdLoaded and cleared when the ad is shown, fails to show,
     * fails to load or expires.
     */
    public static RewardedInterstitialAd rewardedAd;
    /**
     * True from the moment a load request starts until RewardedAdLoadCallback reports the result.
     */
    public static boolean loading;
    public static RewardItem pendingReward;
    /**
     * Replaced on every showRewarded call, so only the latest caller gets the events.
     */
    public static RewardedAdListener callback;

    public static void showRewarded(final BaseActivity2 activity, RewardedAdListener callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        RewardedAdManager.callback = callback;

        // Show the loaded ad if it is less than an hour old and the user is not VIP
        if (rewardedAd != null && !AppContext.getApp().getSharedPref().isVip() && (System.currentTimeMillis() - AdsState.lastLoaded < 3600000L)) {
            rewardedAd.setFullScreenContentCallback(new FullScreenCallback(activity, 0));

            rewardedAd.show(activity, new RewardListener(24));
            return;

        } else {
            // When no ad can be shown, the listener is still called, with onRewardEarned if a
            // reward is pending and onAdClosed otherwise.
            if (pendingReward != null) {
                pendingReward = null;
                RewardedAdListener rewardedAdListener = RewardedAdManager.callback;
                if (rewardedAdListener != null) {
                    rewardedAdListener.onRewardEarned();
                }
            }
            else {
                RewardedAdListener rewardedAdListener = RewardedAdManager.callback;
                if (rewardedAdListener != null) {
                    rewardedAdListener.onAdClosed();
                }
            }
        }

        // Drop an expired ad and start loading a new one
        if ((System.currentTimeMillis() - AdsState.lastLoaded >= 3600000L)) {
            rewardedAd = null;
            if (!loading && rewardedAd == null && !AppContext.getApp().getSharedPref().isVip()) {
                loading = true;
                RewardedInterstitialAd.load(activity, "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedAdLoadCallback());
            }
        }
    }
}
