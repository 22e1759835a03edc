/*
 * Shares the attach, context-wrapping and lazy component logic of the other dialog bases, but
 * injection targets a RateDialog through a QuickDialogInjector. Attaching creates the context
 * wrapper before injecting, and injectionDone keeps a second attach from injecting again.
 * getContext returns null only when the base context is gone and the context-fix flag is off.
 */
package app.dialog;

import dialog.QuickDialogInjector;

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

public abstract class HiltBaseFragmentB<T extends ViewBinding> extends BaseBindingDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created at most once in generatedComponent; volatile lets the unlocked first check see a
     * published value.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public ContextWrapper componentManager;

    public final Object componentLock = new Object();
    public boolean needsContextFix;
    /**
     * Set before the component is fetched, so even a failing injection is not retried.
     */
    public boolean injectionDone = false;
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Guards against attaching to a different activity once a wrapper exists; the first attach
        // passes because the wrapper is still null.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null, so with the flag false this returns
        // null, and with it true the earlier wrapper is returned.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models obtained from this fragment go through Hilt's
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (injectionDone) return;
        injectionDone = true;
        // The fragment must be a RateDialog; its sharedPref is filled from the singleton component
        // reached through the activity component.
        QuickDialogInjector component = (QuickDialogInjector) generatedComponent();
        RateDialog fragment = (RateDialog) this;
        fragment.sharedPref = (AppPreferences) ((ActivityComponentImpl) component).appComponent.sharedPrefProvider.get();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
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
