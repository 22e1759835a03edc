/*
 * Forwards Pangle app-open ad events to the mediation callback held by a PangleAppOpenAd. A
 * dismissal becomes onAdClosed, a show becomes onAdOpened followed by an impression report, and a
 * click is reported as a click. Each event does nothing while that callback is null.
 */
package app.ads2;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;

import appopen.PangleAppOpenAd;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PagAppOpenListener implements PAGAppOpenAdInteractionListener {
    /**
     * Holds either the ad or a callback function, depending on which constructor built this
     * listener.
     */
    public final Object target;

    public PagAppOpenListener(PangleAppOpenAd appOpenAd) {
        this.target = appOpenAd;
    }

    /**
     * Every event method casts target to PangleAppOpenAd, so events need a listener built with the
     * first constructor.
     */
    public PagAppOpenListener(Function1 callback) {
        this.target = (Lambda) callback;
    }

    @Override
    public void onAdDismissed() {
        MediationAdCallback mediationAdCallback = ((PangleAppOpenAd) this.target).callback;
        if (mediationAdCallback != null) {
            mediationAdCallback.onAdClosed();
        }
    }

    @Override
    public void onAdShowed() {
        PangleAppOpenAd appOpenAd = (PangleAppOpenAd) this.target;
        MediationAdCallback mediationAdCallback = appOpenAd.callback;
        if (mediationAdCallback != null) {
            mediationAdCallback.onAdOpened();
            // The impression is reported only after onAdOpened, and only when a callback exists.
            appOpenAd.callback.reportAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        MediationAdCallback mediationAdCallback = ((PangleAppOpenAd) this.target).callback;
        if (mediationAdCallback != null) {
            mediationAdCallback.reportAdClicked();
        }
    }
}
