package app.ads;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener of a native ad request: a failed load stops the loading shimmer and tells the
 * request's callback.
 */
public final class NativeAdFailListener extends AdListener {
    public final AdCallback callback;
    public final ShimmerFrameLayout shimmer;

    public NativeAdFailListener(AdCallback callback, ShimmerFrameLayout shimmer) {
        this.callback = callback;
        this.shimmer = shimmer;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (this.shimmer != null) {
            this.shimmer.stopShimmer();
            com.bumptech.glide.AppHelpers.gone(this.shimmer);
        }
        this.callback.onFailed();
    }
}
