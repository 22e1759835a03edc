package app.doclist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingFragment;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.h_2;

/**
 * injectOnce casts this to DocListFragment2, so that class is the only subclass that can attach
 * without a ClassCastException.
 */
public abstract class HiltInjectedFragment<T extends d1.a_2> extends BaseBindingFragment<T>
        implements I9.b_2 {

    public final Object componentLock = new Object();
    public volatile f_2 generatedComponentManager;
    public h_2 componentManager;
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 attachedManager = this.componentManager;
        // The first attach always passes because no manager exists yet. Any later attach must
        // match the stored manager's activity.
        com.bumptech.glide.f_2.c(attachedManager == null || f_2.b(attachedManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // Null only with neither a base context nor the flag. Otherwise the wrapping manager is
        // returned instead of the base context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final k0_2 getDefaultViewModelProviderFactory() {
        return a.a_2.r(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    public final void ensureComponentManager() {
        // Built once. The flag records the result for the base context that was present at
        // creation.
        if (this.componentManager == null) {
            this.componentManager = new h_2(super.getContext(), this);
            this.contextInjected = t4.b_2.i(super.getContext());
        }
    }

    // Injects the preferences from the Hilt component once.
    public final void injectOnce() {
        // injected is set before the lookup, so an exception during injection leaves prefs unset
        // and is not retried.
        if (!this.injected) {
            this.injected = true;
            DocListFragment2Injector injector = (DocListFragment2Injector) this.x();

            ActivityComponentImpl component = (ActivityComponentImpl) injector;

            ((DocListFragment2) this).prefs = (AppPreferences) component.appComponent.appPreferencesProvider.get();
        }
    }

    @Override
    public final Object x() {
        // Double-checked locking. The volatile field keeps an unlocked read from seeing a partly
        // constructed object.
        if (this.generatedComponentManager == null) {
            synchronized (componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new f_2(this);
                }
            }
        }
        return this.generatedComponentManager.x();
    }
}
