package pangle.listener;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

import pangle.rewarded.PangleMediationRewardedAd;

/**
 * Passes the events of a shown Pangle rewarded ad on to the mediation callback that the load
 * returned; before a successful load there is no callback and the events are dropped.
 */
public final class PangleAdInteractionListener implements PAGRewardedAdInteractionListener {
    public final PangleMediationRewardedAd ad;

    public PangleAdInteractionListener(PangleMediationRewardedAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onAdShowed() {
        MediationRewardedAdCallback callback = this.ad.adCallback;
        if (callback != null) {
            callback.onAdOpened();
            callback.reportAdImpression();
        }
    }

    @Override
    public final void onAdClicked() {
        MediationRewardedAdCallback callback = this.ad.adCallback;
        if (callback != null) {
            callback.reportAdClicked();
        }
    }

    @Override
    public final void onAdDismissed() {
        MediationRewardedAdCallback callback = this.ad.adCallback;
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
