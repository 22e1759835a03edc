package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.storage.AppPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.functions.Function1;

/**
 * The banner at the bottom of a screen: a native ad loaded into the given container. VIP users
 * get no banner; when no ad comes the container is hidden. The callback is told whether a banner
 * shows.
 */
public final class BannerHelper {
    public static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public final Context context;
    public final AppPreferences sharedPref;

    public BannerHelper(Context context, AppPreferences sharedPref) {
        this.context = context;
        this.sharedPref = sharedPref;
    }

    public final void loadBanner(final ViewGroup container, String screen, final Function1 callback) {
        if (this.sharedPref.isVip()) {
            hide(container, callback);
            return;
        }
        AdLoader loader = new AdLoader.Builder(container.getContext(), AD_UNIT_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The ad goes into the container as a native ad view showing its headline.
                        NativeAdView adView = new NativeAdView(container.getContext());
                        TextView headline = new TextView(container.getContext());
                        headline.setText(nativeAd.getHeadline());
                        adView.addView(headline);
                        adView.setHeadlineView(headline);
                        adView.setNativeAd(nativeAd);
                        container.removeAllViews();
                        container.addView(adView);
                        container.setVisibility(View.VISIBLE);
                        if (callback != null) {
                            callback.invoke(Boolean.TRUE);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        hide(container, callback);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Java form of loadBanner with Kotlin default arguments: bit 2 drops screen, bit 4 the callback. */
    public static void loadBanner(BannerHelper helper, ViewGroup container, String screen, Function1 callback, int defaults) {
        helper.loadBanner(container, (defaults & 2) != 0 ? null : screen, (defaults & 4) != 0 ? null : callback);
    }

    private static void hide(ViewGroup container, Function1 callback) {
        container.setVisibility(View.GONE);
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
    }
}
