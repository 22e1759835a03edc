package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import app.storage.AppPreferences;
import com.torvozo.ui.home.page.detail.DetailActivity;
import ui.detail.handlers.DetailComponent;

/**
 * Injects DetailActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class DetailActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public DetailActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        DetailActivity detailActivity= (DetailActivity) obj;
        if (!detailActivity.injected){
            detailActivity.injected= true;
            DetailComponent detailComponent = (DetailComponent) detailActivity.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) detailComponent;
            AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
        }
    }
}
