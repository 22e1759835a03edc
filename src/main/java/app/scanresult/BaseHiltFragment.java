/*
 * Base for Hilt fragments that swaps the fragment's context for a Hilt context wrapper and runs a
 * one-time injection step on attach. ensureComponentManager builds the wrapper lazily from the
 * real context, and getContext, onAttach and the layout inflater all go through it, so views and
 * view models see Hilt-aware objects. The component comes from a FragmentComponentManager that is
 * created once under componentLock.
 */
package app.scanresult;

import scanresult.ScanResultListInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created once and then kept; null means ensureComponentManager has not run yet.
     */
    public ContextWrapper fragmentComponentManager;
    /**
     * Set from the Hilt get-context fix flag at the same moment as the wrapper, and read by
     * getContext.
     */
    public boolean isDeviceProtected;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the injection block runs at most once per instance
     * even if both are called.
     */
    public boolean injected = false;

    /**
     * hilt method, runs the one-time injection once attached
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The casts require the component to be a ScanResultListInjector and this to be a
            // TemplateListFragment; anything else throws ClassCastException.
            ScanResultListInjector dialog = (ScanResultListInjector) generatedComponent();
            TemplateListFragment fragment = (TemplateListFragment) this;
            AppPreferences prefs = (AppPreferences) ((ActivityComponentImpl) dialog).appComponent.sharedPrefProvider.get();
        }
    }

    /**
     * hilt method, runs the one-time injection once attached
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper manager = fragmentComponentManager;
        // Fails when a wrapper already exists for a different activity, as happens when the same
        // instance is attached to a second activity.
        Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ScanResultListInjector dialog2 = (ScanResultListInjector) generatedComponent();
            TemplateListFragment fragment2 = (TemplateListFragment) this;
            AppPreferences prefs2 = (AppPreferences) ((ActivityComponentImpl) dialog2).appComponent.sharedPrefProvider.get();
        }
    }

    /**
     * Returns the Hilt context wrapper instead of the plain fragment context.
     */
    @Override
    public final Context getContext() {
        // With no host context, null is returned unless the flag is set; when it is set, a wrapper
        // is still returned, even after detach.
        if (super.getContext() == null && !isDeviceProtected) {
            return null;
        }

        ensureComponentManager();
        return fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent's default factory with Hilt's fragment factory, so view models are
        // created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries the Hilt wrapper, so every view inflated through this inflater sees
        // the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (fragmentComponentManager == null) {
            Context context = super.getContext();
            // Runs after super.onAttach in both overloads, so the host context is available when
            // the wrapper is built.
            fragmentComponentManager = FragmentComponentManager.createContextWrapper(context, this);
            isDeviceProtected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two threads that both saw null from
                // building two managers.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
}
