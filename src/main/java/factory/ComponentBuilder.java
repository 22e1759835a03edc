/*
 * Collects the two per-view-model inputs that Hilt supplies. build then checks both and creates a
 * ViewModelComponentImpl from the two parent components and the saved state handle. Each setter
 * must be called with a non-null value before build, in either order, and each returns this for
 * chaining.
 */
package factory;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewModelComponentImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view-model component for one view model, with its saved state. kind is the builder's
 * number in the merged generated code (18 = view-model component) and changes nothing here.
 */
public final class ComponentBuilder implements ViewModelComponentBuilder {
    public final SingletonComponentImpl appComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final int kind;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ComponentBuilder(SingletonComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, int kind, boolean unused) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.kind = kind;
    }

    @Override
    public ComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // checkNotNull throws a NullPointerException at once on a null handle, rather than letting
        // the failure surface later in build.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // checkBuilderRequirement throws an IllegalStateException naming the missing type if its
        // setter was never called.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        // Each call makes a new component. The builder keeps its values, so building twice gives
        // two components that share one handle.
        return new ViewModelComponentImpl(this.appComponent, this.activityRetainedComponent, this.savedStateHandle);
    }
}
