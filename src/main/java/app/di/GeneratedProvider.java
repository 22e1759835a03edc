package app.di;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Each get() creates a new RetainedLifecycleImpl; ActivityRetainedComponentImpl wraps this
 * provider in SingletonProvider.
 */
public final class GeneratedProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
