package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import app.snap.save.SnapResultComponent;
import app.storage.AppPreferences;
import com.torvozo.ui.snap.SnapResultActivity;

/**
 * Injects SnapResultActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class SnapResultActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public SnapResultActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SnapResultActivity snapResult= (SnapResultActivity) obj;
        if (!snapResult.injected){
            snapResult.injected= true;
            SnapResultComponent snapResultComponent = (SnapResultComponent) snapResult.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) snapResultComponent;
            // Same pattern as type 22: bannerHelper comes from getRepository().
            snapResult.bannerHelper = appComponent.getRepository();
            AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
        }
    }
}
