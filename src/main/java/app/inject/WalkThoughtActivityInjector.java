package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import app.storage.AppPreferences;
import com.torvozo.ui.walkthought.WalkThoughtActivity;
import ui.walkthrough.WalkThroughComponent;

/**
 * Injects WalkThoughtActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class WalkThoughtActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public WalkThoughtActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        WalkThoughtActivity walk = (WalkThoughtActivity) obj;
        if (!walk.injected){
            walk.injected = true;
            WalkThroughComponent throughComponent = (WalkThroughComponent) walk.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) throughComponent;
            walk.walkthroughState = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
        }
    }
}
