package loadcallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torvozo.common.ads.appopen.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Load result of the app-open ad that AppOpenManager.onStart asked for: a loaded ad is kept and
 * shown at once; either way the loading view and the timeout go away.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.setAppOpenAd(ad);
        appOpenManager.setLoadingAd(false);
        stopTimer(appOpenManager);
        appOpenManager.removeAdView();
        appOpenManager.showAd();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.setLoadingAd(false);
        stopTimer(appOpenManager);
        appOpenManager.removeAdView();
    }

    private static void stopTimer(AppOpenManager appOpenManager) {
        if (appOpenManager.getTimeoutTimer() != null) {
            appOpenManager.getTimeoutTimer().cancel();
            appOpenManager.setTimeoutTimer(null);
        }
    }
}
