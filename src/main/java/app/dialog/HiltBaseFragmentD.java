/*
 * Injection base for RewardDialogFragment: attach wraps the base context once and then fills
 * sharedPref from the app-level component reached through RewardDialogEntryPoint. Unlike the
 * Activity overload, onAttach(Context) is not final, and RewardDialogFragment overrides it,
 * calling super first so sharedPref is set before it looks up its listener. The component manager
 * is created lazily under componentLock and reused afterwards.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.di.ActivityComponentImpl;
import app.di.SingletonComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragmentD<T extends ViewBinding> extends BaseBindingDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Context wrapper made once in createComponentManager; getContext returns it instead of the
     * raw base context.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Flipped to true before the component is fetched, making injection run at most once per
     * instance.
     */
    public boolean injectionDone = false;
    public final Object componentLock = new Object();
    /**
     * Computed from the base context when the wrapper is first made; when true, getContext keeps
     * returning the wrapper after detach.
     */
    public boolean needsContextFix;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // The first attach passes since no wrapper exists yet; a later attach to another activity
        // fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        createComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void createComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both use super.getContext(); the overridden getContext calls this method and would
            // recurse.
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        // The component is cast twice, first to the entry point and then to ActivityComponentImpl
        // to reach appComponent.
        RewardDialogEntryPoint rewardDialogEntryPoint = (RewardDialogEntryPoint) generatedComponent();
        RewardDialogFragment rewardDialogFragment = (RewardDialogFragment) this;
        ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) rewardDialogEntryPoint;
        SingletonComponentImpl singletonComponentImpl = activityComponentImpl.appComponent;
        rewardDialogFragment.sharedPref = (AppPreferences) singletonComponentImpl.sharedPrefProvider.get();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned clone see a context tied to this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }
}
