package prefs;

import androidx.lifecycle.K_2;

import app.ui2.LoadingViewModel;

import internal.Intrinsics;

import app.storage.AppPreferences;

/**
 * Holders start at false or null; only themeLive is seeded from stored preferences.
 */
public final class PrefsViewModel extends LoadingViewModel {
    public final AppPreferences prefs;

    public boolean initialized;

    public int counter;

    public int themeRes;

    public final K_2 adsEnabledLive;

    public final K_2 loadingLive;

    public final K_2 errorLive;

    public final K_2 eventLive;

    public final K_2 premiumLive;

    public final K_2 themeLive;

    public PrefsViewModel(AppPreferences sharedPref) {
        super();
        Intrinsics.f(sharedPref, "sharedPref");

        this.prefs = sharedPref;
        // Default theme resource until another is chosen.
        this.themeRes = 2131100223;

        this.loadingLive = new K_2(false);
        this.themeLive = new K_2(sharedPref.getUser());
        this.adsEnabledLive = new K_2(false);
        this.premiumLive = new K_2(false);
        this.errorLive = new K_2(null);
        // eventLive starts without a value, unlike the other holders.
        this.eventLive = new K_2();
    }
}
