/*
 * Base for a dialog fragment that builds its dependency-injection component itself: on attach it
 * wraps the host context once, then injects a single field into the concrete subclass. getContext
 * and onGetLayoutInflater hand out the wrapped context so views and view models resolve against
 * this fragment's component. The component manager is created lazily under a lock, and injection
 * runs at most once per instance.
 */
package app.dialog;

import dialog.MoreDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Abstract class này cho biết các fragment con sẽ xử lý context và layout inflater
 * như thế nào.
 */
public abstract class HiltBaseFragmentA<T extends ViewBinding> extends BaseBindingDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Wrapper around the base context, built once by createComponentManager and returned by
     * getContext.
     */
    public ContextWrapper componentManager;

    public final Object componentLock = new Object();
    /**
     * When set, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean needsContextFix;
    public boolean injectionDone = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // An existing wrapper must belong to the activity now attaching; reattaching to another
        // activity fails this check.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only on first creation, so the flag reflects the context at first attach.
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (injectionDone) return;
        injectionDone = true;
        // Only works when this instance is a RemoveAdsDialog and the component an
        // ActivityComponentImpl; sharedPref comes from the app-level provider.
        MoreDialogInjector component = (MoreDialogInjector) generatedComponent();
        RemoveAdsDialog fragment = (RemoveAdsDialog) this;
        fragment.sharedPref = (AppPreferences) ((ActivityComponentImpl) component).appComponent.sharedPrefProvider.get();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context makes views inflated here see the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
}
