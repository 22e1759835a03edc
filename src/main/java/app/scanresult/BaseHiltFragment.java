package app.scanresult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingFragment;
import binding.ActivityBinding;
import common.AdapterErrors;
import compat.ContextFlags;
import components.ComponentManagerHolder;

/**
 * Base for fragments injected through a lazily built component. The context wrapper is made once
 * and kept for the fragment's life.
 */
public abstract class BaseHiltFragment<T extends ActivityBinding> extends BaseBindingFragment<T> implements ComponentManagerHolder {
    public dagger.hilt.android.internal.managers.h_2 fragmentComponentManager;
    public boolean isDeviceProtected;
    public volatile dagger.hilt.android.internal.managers.f_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * hilt method, runs the one-time injection once attached
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both onAttach overloads share this flag, so injection runs only on the first attach.
        if (!injected) {
            injected = true;
            // The casts require the component to be a DeleteFileDialog and this to be a
            // TemplateListFragment; anything else throws ClassCastException.
            DeleteFileDialog dialog = (DeleteFileDialog) generatedComponent();
            TemplateListFragment fragment = (TemplateListFragment) this;
            AppPreferences prefs = (AppPreferences) ((ActivityComponentImpl) dialog).appComponent.preferencesProvider.get();
        }
    }

    /**
     * hilt method, runs the one-time injection once attached
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.h_2 manager = fragmentComponentManager;
        // Once a wrapper exists, attaching to a different Activity fails here with the message
        // below.
        com.bumptech.glide.f_2.c(manager == null || dagger.hilt.android.internal.managers.f_2.b(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            DeleteFileDialog dialog2 = (DeleteFileDialog) generatedComponent();
            TemplateListFragment fragment2 = (TemplateListFragment) this;
            AppPreferences prefs2 = (AppPreferences) ((ActivityComponentImpl) dialog2).appComponent.preferencesProvider.get();
        }
    }

    /**
     * Returns the Hilt context wrapper instead of the plain fragment context.
     */
    @Override
    public final Context getContext() {
        // Null only when there is no host context and the flag read at wrapper creation was unset.
        if (super.getContext() == null && !isDeviceProtected) {
            return null;
        }

        ensureComponentManager();
        return fragmentComponentManager;
    }

    @Override
    public final k0_2 getDefaultViewModelProviderFactory() {
        return AdapterErrors.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get the context built here, not the inflater's own.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.h_2(inflater, this));
    }

    public final void ensureComponentManager() {
        // Runs once; later calls keep the wrapper bound to the first context seen.
        if (fragmentComponentManager == null) {
            Context context = super.getContext();
            fragmentComponentManager = new dagger.hilt.android.internal.managers.h_2(context, this);
            isDeviceProtected = ContextFlags.isSet(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return generatedComponentManager.x();
    }
}
