package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import app.snap.save.SnapDocComponent;
import app.storage.AppPreferences;
import com.torvozo.ui.snap.SnapDocActivity;

/**
 * Injects SnapDocActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class SnapDocActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public SnapDocActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SnapDocActivity snapDocActivity= (SnapDocActivity) obj;
        if (!snapDocActivity.injected){
            snapDocActivity.injected= true;
            SnapDocComponent snapDocComponent = (SnapDocComponent) snapDocActivity.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) snapDocComponent;
            // Only bannerHelper is assigned here, from getRepository().
            snapDocActivity.bannerHelper = appComponent.getRepository();
            AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
        }
    }
}
