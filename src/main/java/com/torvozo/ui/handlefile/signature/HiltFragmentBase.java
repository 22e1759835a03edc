/*
 * The same Hilt setup as HiltDialogFragmentBase, but built on BaseBindingDialogFragment, and its
 * injection step expects FileNameFragment and FragmentEntryPoint. It lazily creates the component
 * manager and context wrapper, clones the inflater into that wrapper and swaps in Hilt's ViewModel
 * factory. Unlike the other base class, onAttach(Context) is not final. A subclass that overrides
 * it must call super, or the wrapper and injection step are skipped.
 */
package com.torvozo.ui.handlefile.signature;

import app.ui2.BaseBindingDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase<T extends ViewBinding> extends BaseBindingDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * The lazily made wrapper that getContext hands out. It is created at most once per instance.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Copied from FragmentGetContextFix when the wrapper is made. It decides whether getContext
     * may return the wrapper after the base context is lost.
     */
    public boolean injected;
    /**
     * volatile, so a manager set inside the lock is seen fully built by threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Stops a second run of injection when both attach callbacks arrive.
     */
    public boolean injectionDone = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Makes the wrapper before the component is requested, since the manager builds on the
        // fragment's context.
        ensureComponentManager();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        // Requires the component to be a FragmentEntryPoint and this to be a FileNameFragment. Any
        // other subclass throws ClassCastException on its first attach.
        FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
        FileNameFragment fragment = (FileNameFragment) this;
        // A bare dereference that throws if the entry point is null. No fields are assigned.
        entryPoint.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflation then resolves through the Hilt wrapper rather than the host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists. The second, inside the lock,
        // keeps creation single even under races.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Wraps the base context as it is at this moment. Later calls reuse the wrapper even
            // if the base changes.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Fails with IllegalStateException if this instance already holds a wrapper for another
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
        FileNameFragment fragment = (FileNameFragment) this;
        entryPoint.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null only while unattached and the flag is false. In all other cases the single wrapper
        // is returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles its own ViewModels and passes all others to the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
