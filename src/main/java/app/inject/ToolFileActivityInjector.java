package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import app.storage.AppPreferences;
import app.tool.file.ToolFileComponent;
import com.torvozo.ui.toolpremium.ToolFileActivity;
import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity;

/**
 * Injects ToolFileActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class ToolFileActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public ToolFileActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ToolFileActivity toolFile= (ToolFileActivity) obj;
        if (!toolFile.injected){
            toolFile.injected= true;
            ToolFileComponent toolFileComponent = (ToolFileComponent) toolFile.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) toolFileComponent;
            AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
            toolFile.sharedPref= sharedPrefProvider;
            // sharedPref is set before bannerHelper. Both come from the same component.
            toolFile.bannerHelper = appComponent.getRepository();
        }
        // Catches every type not listed above. A new activity type needs its own case before
        // this default, or its host is cast to SplitActivity and throws.
    }
}
