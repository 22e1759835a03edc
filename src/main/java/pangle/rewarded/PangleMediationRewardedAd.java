/*
 * Mediation wrapper that shows a Pangle rewarded ad once it is loaded. PangleRewardedLoadListener
 * fills rewardedAd and adCallback when loading succeeds, so showAd depends on that load having
 * completed.
 */
package pangle.rewarded;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import com.google.ads.mediation.pangle.PangleFactory;
import com.google.ads.mediation.pangle.PangleInitializer;
import com.google.ads.mediation.pangle.PanglePrivacyConfig;
import com.google.ads.mediation.pangle.PangleSdkWrapper;
import pangle.listener.PangleAdInteractionListener;

public final class PangleMediationRewardedAd implements MediationRewardedAd {

    /**
     * Null until PangleRewardedLoadListener.onAdLoaded assigns it.
     */
    public PAGRewardedAd rewardedAd;
    /**
     * Holds what loadCallback.onSuccess returned; it is assigned by the load listener, not here.
     */
    public MediationRewardedAdCallback adCallback;
    public final MediationAdLoadCallback loadCallback;
    public final PanglePrivacyConfig adLoaderHolder;
    public final PangleSdkWrapper adLoaderRef;
    public final MediationRewardedAdConfiguration adConfiguration;

    public PangleMediationRewardedAd(MediationRewardedAdConfiguration adConfiguration, MediationAdLoadCallback loadCallback, PangleInitializer mediationAdConfiguration, PanglePrivacyConfig adLoadCallback, PangleSdkWrapper adLoaderHolder, PangleFactory adFactoryHolder) {
        this.adConfiguration = adConfiguration;
        this.loadCallback = loadCallback;
        this.adLoaderHolder = adLoadCallback;
        this.adLoaderRef = adLoaderHolder;
    }

    @Override
    public final void showAd(Context context) {
        // The interaction listener, built from this wrapper, is attached before show so that it
        // receives events from this showing.
        rewardedAd.setAdInteractionListener(new PangleAdInteractionListener(this));
        // A context that is not an Activity, including null, leads to show(null).
        if ((context instanceof Activity)) {
            rewardedAd.show((Activity) context);
        } else {
            rewardedAd.show(null);
        }
    }
}
