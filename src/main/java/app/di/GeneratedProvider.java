package app.di;

import providers.Provider;

import viewmodels.RetainedLifecycleImpl;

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
