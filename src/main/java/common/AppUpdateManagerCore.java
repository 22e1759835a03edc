package common;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.AdCallback;

/**
 * Native-ad callback of NativeAdLoader (kinds 25 and 26): owner is the screen's ad frame,
 * which shows the ready ad view and is hidden when no ad comes.
 */
public final class AppUpdateManagerCore implements AdCallback {
    public final Object owner;
    public final int kind;

    public AppUpdateManagerCore(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(NativeAd ad) {
    }

    @Override
    public final void onAdViewReady(NativeAdView view) {
        FrameLayout adFrame = (FrameLayout) this.owner;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adFrame.removeAllViews();
        adFrame.addView(view);
        com.bumptech.glide.AppHelpers.visible(adFrame);
    }

    @Override
    public final void onFailed() {
        com.bumptech.glide.AppHelpers.gone((FrameLayout) this.owner);
    }
}
