/*
 * Hilt's builder for one activity's component. The activity is set with activity(), then build()
 * creates the component from the singleton and retained parents held since construction.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one activity (AppComponentImpl) under its retained component.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonComponentImpl appComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public Activity activity;

    public ActivityCBuilder(SingletonComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        // A null activity fails here at once with a NullPointerException.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Calling build() before activity() throws IllegalStateException. The activity itself is
        // only checked and is not handed to the new component.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new AppComponentImpl(this.appComponent, this.activityRetainedComponent);
    }
}
