/*
 * Hilt's builder for one fragment's component. fragment() records the fragment, and build()
 * creates the component from the singleton component and the owning activity's component kept
 * since construction.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one fragment (ActivityComponentImpl) under its activity's component.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonComponentImpl appComponent;
    public final AppComponentImpl activityComponent;
    public Fragment fragment;

    public FragmentCBuilder(SingletonComponentImpl appComponent, AppComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        // A null fragment is refused here with a NullPointerException.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // build() throws IllegalStateException if fragment() was never called. The fragment is
        // checked but not passed on to the new component.
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new ActivityComponentImpl(this.appComponent, this.activityComponent);
    }
}
