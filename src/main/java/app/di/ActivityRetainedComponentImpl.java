package app.di;

import generated.GeneratedComponent;

import providers.Provider;
import providers.SingletonProvider;

public final class ActivityRetainedComponentImpl implements dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.e_2, GeneratedComponent {
    public final SingletonComponentImpl appComponent;
    public final ActivityRetainedComponentImpl self = this;
    /**
     * Built per retained component, so each instance of this component has its own provider.
     */
    public final Provider provider = SingletonProvider.wrap(new GeneratedProvider());

    public ActivityRetainedComponentImpl(SingletonComponentImpl appComponent) {
        this.appComponent = appComponent;
    }
}
