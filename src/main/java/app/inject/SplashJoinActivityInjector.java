package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import ads.ConsentManager;
import app.di.AppComponentImpl;
import app.storage.AppPreferences;
import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;
import splash.SplashComponent;

/**
 * Injects SplashJoinActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class SplashJoinActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public SplashJoinActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SplashJoinActivity splash= (SplashJoinActivity) obj;
        if (!splash.injected){
            splash.injected= true;
            SplashComponent splashComponent = (SplashComponent) splash.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) splashComponent;
            AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
            // The assignment order is sharedPref, then the consent manager.
            splash.sharedPref= sharedPrefProvider;
            ConsentManager fileManagerProvider = (ConsentManager) appComponent.appComponent.fileManagerProvider.get();
            splash.googleMobileAdsConsentManager= fileManagerProvider;
        }
    }
}
