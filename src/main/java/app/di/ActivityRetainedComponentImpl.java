/*
 * Activity-retained Hilt component that outlives configuration changes. It links to the singleton
 * component, hands out a new activity component builder on each request, and owns one retained
 * lifecycle object. That lifecycle is created lazily on first request and reused after that.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent, GeneratedComponent {
    public final SingletonComponentImpl appComponent;
    /**
     * Alias of this, handed to each activity builder as its retained parent.
     */
    public final ActivityRetainedComponentImpl self = this;
    /**
     * DoubleCheck caches the first RetainedLifecycleImpl that GeneratedProvider makes, so every
     * lifecycle request on this component returns that one instance.
     */
    public final Provider provider = DoubleCheck.provider(new GeneratedProvider());

    public ActivityRetainedComponentImpl(SingletonComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call builds a fresh builder; both parents are passed, so activities share this
        // component's retained state.
        return new ActivityCBuilder(this.appComponent, this.self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.provider.get();
    }
}
