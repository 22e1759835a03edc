/*
 * Gives the application its dependency graph: the component manager builds the singleton component
 * from the supplier on first request, and onCreate injects the app's fields through it.
 */
package com;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.di.ApplicationInjector;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import modules.AppModule;

/**
 * Base of App as Hilt generates it for @HiltAndroidApp: owns the singleton component (built through
 * app/di) and injects App's fields at the start of onCreate.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards hiltInternalInject so the fields are injected at most once, even if it is called
     * again.
     */
    private boolean injected = false;

    /**
     * The supplier builds the component from two separate AppModule instances and a context module
     * holding this application.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new SingletonComponentImpl(new AppModule(), new ApplicationContextModule(Hilt_App.this), new AppModule());
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injecting before super.onCreate means the fields are already set when control returns to
        // a subclass's onCreate after its super call.
        hiltInternalInject();
        super.onCreate();
    }

    /**
     * Reaches the injector by casting the generated component, so that component must implement
     * ApplicationInjector.
     */
    protected void hiltInternalInject() {
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
        }
    }
}
