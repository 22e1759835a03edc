/*
 * Receives AdMob full-screen events for three ad flows and updates the shared static state that
 * those flows read. Rewarded ads report to RewardedAdManager.callback and queue a reload. App-open
 * ads clear the AppOpenManager's ad and stamp AdsState times. Interstitials stamp
 * InterstitialManager.lastShownTime and schedule a preload. Every dismissal clears the app's
 * isSyncing flag, and the show events for rewarded and app-open ads set it.
 */
package ads;

import androidx.fragment.app.FragmentActivity;

import app.core.AppContext;

import app.ui2.BaseActivity2;

import callbacks.RewardedAdListener;

import com.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.torvozo.common.ads.appopen.AppOpenManager;
import com.torvozo.common.ads.interstitial.InterstitialManager;

import kotlin.jvm.internal.Intrinsics;


/**
 * kind picks the target: 0 BaseActivity2 for rewarded ads, 1 AppOpenManager, any other value a FragmentActivity
 * for interstitials.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Its runtime type must match kind, because each case casts it without checking.
     */
    public final Object target;
    public final int kind;
    // 0: Passes activity
    // 1: Passes app open manager
    // 2: Passes fragment activity
    public FullScreenCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                App app = App.instance;
                AppContext.getApp().isSyncing = false;
                // A non-null pendingReward means the user earned the reward during this showing.
                // It is cleared first so it is reported only once, through onRewardEarned, and a
                // dismissal with no reward reports onAdClosed instead.
                if (RewardedAdManager.pendingReward != null) {
                    RewardedAdManager.pendingReward = null;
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
                return;
            }
            case 1: {
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                // Dropping the ad tells AppOpenManager that it has to load a new one before it can
                // show again.
                appOpenManager.setAppOpenAd(null);
                App app = App.instance;
                AppContext.getApp().isSyncing = false;
                // Records when the app-open ad closed, in epoch milliseconds, in the shared
                // AdsState.
                AdsState.lastDismissed = System.currentTimeMillis();
                super.onAdDismissedFullScreenContent();
                return;
            }
            default: {
                super.onAdDismissedFullScreenContent();
                InterstitialManager interstitialManager = InterstitialManager.INSTANCE;
                interstitialManager.getClass();
                // Records the close time of the interstitial before the preload is scheduled.
                InterstitialManager.lastShownTime = System.currentTimeMillis();
                App app = App.instance;
                AppContext.getApp().isSyncing = false;
                interstitialManager.schedulePreload(true);
                return;
            }
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(adError, "p0");
                super.onAdFailedToShowFullScreenContent(adError);
                App app = App.instance;
                AppContext.getApp().isSyncing = false;
                RewardedAdListener rewardedAdListener = RewardedAdManager.callback;
                if (rewardedAdListener != null) {
                    rewardedAdListener.onAdFailed();
                }
                // The failed ad is discarded, so the reload check below depends only on loading
                // and the user's VIP status.
                RewardedAdManager.rewardedAd = null;
                BaseActivity2 activity = (BaseActivity2) obj;
                Intrinsics.checkNotNullParameter(activity, "activity");
                // The loading flag keeps a second request from starting while one is in flight;
                // RewardedAdLoadCallback clears it on both success and failure.
                if (!RewardedAdManager.loading && RewardedAdManager.rewardedAd == null && !AppContext.getApp().getSharedPref().isVip()) {
                    RewardedAdManager.loading = true;
                    RewardedInterstitialAd.load(activity, "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedAdLoadCallback());
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(adError, "p0");
                super.onAdFailedToShowFullScreenContent(adError);
                // Kind 2 casts its target to FragmentActivity; a kind with a different target
                // never reaches here.
                InterstitialManager.launchWhenResumed(InterstitialManager.INSTANCE, (FragmentActivity) obj);

                App app = App.instance;
                AppContext.getApp().isSyncing = false;

                InterstitialManager.INSTANCE.schedulePreload(true);
                return;
            }
            // Kind 1 only delegates here, so a failed app-open show leaves isSyncing as it was.
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                super.onAdShowedFullScreenContent();
                App app = App.instance;
                // isSyncing stays true while the ad is on screen and is cleared again in
                // onAdDismissedFullScreenContent.
                AppContext.getApp().isSyncing = true;
                // A shown ad cannot be shown again, so the slot is emptied now and a replacement
                // starts loading while this one is still displayed.
                RewardedAdManager.rewardedAd = null;
                BaseActivity2 activity = (BaseActivity2) obj;
                Intrinsics.checkNotNullParameter(activity, "activity");
                if (!RewardedAdManager.loading && RewardedAdManager.rewardedAd == null && !AppContext.getApp().getSharedPref().isVip()) {
                    RewardedAdManager.loading = true;
                    RewardedInterstitialAd.load(activity, "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedAdLoadCallback());
                }
                return;
            }
            case 1: {
                super.onAdShowedFullScreenContent();
                // AdsState.lastShown holds the time the app-open ad appeared, in epoch
                // milliseconds.
                AdsState.lastShown = System.currentTimeMillis();
                App app = App.instance;
                AppContext.getApp().isSyncing = true;
                return;
            }
            default:
                super.onAdShowedFullScreenContent();
                // The interstitial show does not set isSyncing; it only hands the activity to
                // launchWhenResumed.
                InterstitialManager.launchWhenResumed(InterstitialManager.INSTANCE, (FragmentActivity) obj);
                return;
        }
    }
}
