package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import ads.ConsentManager;
import app.di.AppComponentImpl;
import app.storage.AppPreferences;
import com.torvozo.ui.language.LanguageActivity;
import language.LanguageComponent;

/**
 * Injects LanguageActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class LanguageActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public LanguageActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        LanguageActivity language= (LanguageActivity) obj;
        if (!language.injected){
            language.injected= true;
            LanguageComponent languageComponent = (LanguageComponent) language.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) languageComponent;
            AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
            // Only sharedPref is assigned on this activity.
            language.sharedPref= sharedPrefProvider;
            ConsentManager googleMobileAdsConsentManager = (ConsentManager) appComponent.appComponent.fileManagerProvider.get();
        }
    }
}
