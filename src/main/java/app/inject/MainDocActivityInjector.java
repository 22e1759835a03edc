package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.billing2.BillingManager;
import app.di.AppComponentImpl;
import app.maindoc.MainDocComponent;
import app.storage.AppPreferences;
import com.torvozo.ui.home.MainDocActivity;

/**
 * Injects MainDocActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class MainDocActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public MainDocActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainDocActivity mainDoc= (MainDocActivity) obj;
        if (!mainDoc.injected){
            mainDoc.injected=true;
            MainDocComponent mainDocComponent = (MainDocComponent) mainDoc.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) mainDocComponent;
            mainDoc.bannerHelper = appComponent.getRepository();
            mainDoc.sharedPref= (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
            // pdfProvider supplies the BillingManager. The cast ties this line to whatever
            // type that provider is bound to.
            mainDoc.billingManager= (BillingManager) appComponent.appComponent.pdfProvider.get();
        }
    }
}
