package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import app.storage.AppPreferences;
import com.torvozo.ui.handlefile.create.CreateFileActivity;
import home.HomeInjector;

/**
 * Injects CreateFileActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class CreateFileActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public CreateFileActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        CreateFileActivity f = (CreateFileActivity) obj;
        // The flag is set before any field is filled. If a provider or cast throws
        // partway, the activity stays marked injected, and this listener never retries it.
        if (!f.injected){
            f.injected = true;
            // generatedComponent() must return an object that is both this branch's
            // component type and AppComponentImpl. Both casts below depend on it.
            HomeInjector item= (HomeInjector) f.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) item;
            // The provider result is cast to AppPreferences, so a provider bound to
            // another type fails here, not at the field's later use.
            f.sharedPref= (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
        }
        // Unlike the other branches, this one has no injected flag, so each call repeats all
        // three steps.
    }
}
