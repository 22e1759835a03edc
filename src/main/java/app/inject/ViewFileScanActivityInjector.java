package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import app.scan.ui.ScanComponent;
import app.storage.AppPreferences;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;

/**
 * Injects ViewFileScanActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class ViewFileScanActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public ViewFileScanActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ViewFileScanActivity view= (ViewFileScanActivity) obj;
        if (!view.injected){
            view.injected= true;
            ScanComponent scanComponent = (ScanComponent) view.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) scanComponent;
            // Both fields come from the same component, and sharedPref is filled before
            // repository.
            view.sharedPref = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
            view.bannerHelper= appComponent.getRepository();
        }
    }
}
