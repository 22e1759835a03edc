package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import app.selection.SelectComponent;
import app.storage.AppPreferences;
import com.torvozo.ui.home.page.detail.selection.SelectActivity;

/**
 * Injects SelectActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class SelectActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public SelectActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SelectActivity selectActivity= (SelectActivity) obj;
        if (!selectActivity.injected){
            selectActivity.injected= true;
            SelectComponent selectComponent = (SelectComponent) selectActivity.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) selectComponent;
            AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
        }
    }
}
