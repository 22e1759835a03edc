package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import app.storage.AppPreferences;
import app.ui.split.SplitComponent;
import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity;

/**
 * Injects SplitActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class SplitActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public SplitActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SplitActivity split= (SplitActivity) obj;
        // Sets the flag and fetches the component, but assigns no field on SplitActivity.
        if (!split.injected){
            split.injected=true;
            SplitComponent splitComponent = (SplitComponent) split.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) splitComponent;
            AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
        }
    }
}
