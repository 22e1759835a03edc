/*
 * Holds preference and UI state for a screen as LiveData, built from the injected AppPreferences.
 * The constructor fills in every field. Theme data starts from the stored user value, while the
 * loading, ads-enabled and premium flags all start false.
 */
package prefs;

import androidx.lifecycle.MutableLiveData;

import app.ui2.LoadingViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.storage.AppPreferences;

public final class PrefsViewModel extends LoadingViewModel {
    public final AppPreferences prefs;

    public boolean initialized;

    public int counter;

    public int themeRes;

    public final MutableLiveData adsEnabledLive;

    public final MutableLiveData loadingLive;

    public final MutableLiveData errorLive;

    public final MutableLiveData eventLive;

    public final MutableLiveData premiumLive;

    public final MutableLiveData themeLive;

    public PrefsViewModel(AppPreferences sharedPref) {
        super();
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");

        this.prefs = sharedPref;
        this.themeRes = 2131100223;

        this.loadingLive = new MutableLiveData(false);
        // The theme LiveData starts with whatever sharedPref.getUser() returns.
        this.themeLive = new MutableLiveData(sharedPref.getUser());
        this.adsEnabledLive = new MutableLiveData(false);
        this.premiumLive = new MutableLiveData(false);
        this.errorLive = new MutableLiveData(null);
        // Created without a value, so observers of eventLive are not called until something is
        // first posted.
        this.eventLive = new MutableLiveData();
    }
}
