/*
 * Callback contract for native ad loading: ad loaded, ad view ready, or failure.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public interface AdCallback {

    void onAdLoaded(NativeAd ad);

    void onAdViewReady(NativeAdView view);

    void onFailed();
}
