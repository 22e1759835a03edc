package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import ads.ConsentManager;
import app.billing2.BillingManager;
import app.di.AppComponentImpl;
import app.storage.AppPreferences;
import app.ui.listener.SettingComponent;
import com.torvozo.ui.setting.SettingActivity;

/**
 * Injects SettingActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class SettingActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public SettingActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SettingActivity settingActivity= (SettingActivity) obj;
        // Like type 11, this activity is guarded by componentInjected.
        if (!settingActivity.componentInjected){
            settingActivity.componentInjected= true;
            SettingComponent settingComponent = (SettingComponent) settingActivity.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) settingComponent;
            AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
            settingActivity.sharedPref= sharedPrefProvider;
            BillingManager pdfProvider = (BillingManager) appComponent.appComponent.pdfProvider.get();
            settingActivity.billingManager= pdfProvider;
            // fileManagerProvider supplies the ConsentManager. It is cast and stored as
            // googleMobileAdsConsentManager.
            ConsentManager fileManagerProvider = (ConsentManager) appComponent.appComponent.fileManagerProvider.get();
            settingActivity.googleMobileAdsConsentManager= fileManagerProvider;
        }
    }
}
