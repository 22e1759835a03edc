package app.ads;

import android.view.ViewGroup;

import app.ads.adapter.NativeAdAdapter;

import com.bumptech.glide.AppHelpers;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Receives the native ad loaded for one ad row of a NativeAdAdapter: fills the row's ad view,
 * keeps the ad for later rows, and swaps the loading placeholder for the ad.
 */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdAdapter adapter;
    public final ViewGroup itemView;
    public final ShimmerFrameLayout shimmerLayout;
    public final ViewGroup shimmerView;
    public final ViewGroup adView;

    public NativeAdCallback(NativeAdAdapter adapter, ViewGroup itemView, ShimmerFrameLayout shimmerLayout, ViewGroup shimmerView, ViewGroup adView) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.shimmerLayout = shimmerLayout;
        this.shimmerView = shimmerView;
        this.adView = adView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // true: a newly loaded ad is kept, so the next row of this slot reuses it.
        this.adapter.populateAdView((NativeAdView) this.itemView, nativeAd, true);
        if (this.shimmerLayout != null) {
            AppHelpers.gone(this.shimmerLayout);
        }
        if (this.adView != null) {
            AppHelpers.visible(this.adView);
        }
    }
}
