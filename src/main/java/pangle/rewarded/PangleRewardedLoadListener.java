/*
 * Receives Pangle rewarded-ad load results and reports them to the held wrapper's mediation load
 * callback. On success it hands back the wrapper and keeps the loaded ad. On failure it converts
 * and logs the error.
 */
package pangle.rewarded;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.google.ads.mediation.pangle.PangleConstants;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

import kotlin.jvm.internal.Ref;

/**
 * Forwards Pangle rewarded-ad load results to the mediation ad in adHolder.element, which must be a
 * PangleMediationRewardedAd or the casts throw.
 */
public final class PangleRewardedLoadListener implements PAGRewardedAdLoadListener {

    /**
     * A Kotlin Ref whose element is read only when a callback fires, so it may be filled after
     * this listener is built.
     */
    public final Ref.ObjectRef adHolder;

    public PangleRewardedLoadListener(Ref.ObjectRef adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdLoaded(PAGRewardedAd obj) {
        PAGRewardedAd ad = (PAGRewardedAd) obj;
        PangleMediationRewardedAd mediationRewardedAd = (PangleMediationRewardedAd) this.adHolder.element;
        // onSuccess runs before rewardedAd is assigned, so during that call the wrapper does not
        // yet hold this ad.
        mediationRewardedAd.adCallback = (MediationRewardedAdCallback) mediationRewardedAd.loadCallback.onSuccess(mediationRewardedAd);
        ((PangleMediationRewardedAd) this.adHolder.element).rewardedAd = ad;
    }

    @Override
    public final void onError(int code, String message) {
        // The Pangle code and message become an AdError, which is logged as a warning and then
        // passed to onFailure.
        AdError adError = PangleConstants.createSdkError(code, message);
        Log.w(PangleMediationAdapter.TAG, adError.toString());
        ((PangleMediationRewardedAd) this.adHolder.element).loadCallback.onFailure(adError);
    }
}
