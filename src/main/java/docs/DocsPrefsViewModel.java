package docs;

import androidx.lifecycle.ViewModel;

import app.storage.AppPreferences;

/**
 * Gives a documents page the app's preferences.
 */
public final class DocsPrefsViewModel extends ViewModel {
    public final AppPreferences sharedPref;

    public DocsPrefsViewModel(AppPreferences sharedPref) {
        this.sharedPref = sharedPref;
    }
}
