package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts a native ad into its frame on a screen: the ad's view replaces the frame's content once it
 * is ready, and the frame is hidden when no ad comes.
 */
public final class AdFrameCallback implements AdCallback {
    public final FrameLayout frame;

    public AdFrameCallback(FrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public final void onAdLoaded(NativeAd ad) {
    }

    @Override
    public final void onAdViewReady(NativeAdView view) {
        this.frame.removeAllViews();
        this.frame.addView(view);
        com.bumptech.glide.AppHelpers.visible(this.frame);
    }

    @Override
    public final void onFailed() {
        com.bumptech.glide.AppHelpers.gone(this.frame);
    }
}
