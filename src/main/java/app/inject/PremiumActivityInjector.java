package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.billing2.BillingManager;
import app.di.AppComponentImpl;
import app.storage.AppPreferences;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import premium.PremiumComponent;

/**
 * Injects PremiumActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class PremiumActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public PremiumActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PremiumActivity premium= (PremiumActivity) obj;
        if (!premium.injected){
            premium.injected=true;
            PremiumComponent premiumComponent = (PremiumComponent) premium.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) premiumComponent;
            // billingManager is filled before sharedPref. Both come from the same
            // appComponent.
            premium.billingManager = (BillingManager) appComponent.appComponent.pdfProvider.get();
            AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
            premium.sharedPref= sharedPrefProvider;
        }
    }
}
