package timer;

import android.os.CountDownTimer;

import com.torvozo.common.ads.appopen.AppOpenManager;

/**
 * Gives the app-open ad five seconds to load; when they run out the loading view goes away and no
 * ad is shown for this start.
 */
public final class AppOpenTimeoutTimer extends CountDownTimer {
    public final AppOpenManager manager;

    public AppOpenTimeoutTimer(AppOpenManager appOpenManager) {
        super(5000L, 1000L);
        this.manager = appOpenManager;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.setTimeoutTimer(null);
        appOpenManager.setLoadingAd(false);
        appOpenManager.removeAdView();
    }
}
