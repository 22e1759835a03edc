/*
 * Base for bottom-sheet fragments with Hilt-style injection. It wraps the fragment's context in a
 * component ContextWrapper, builds a FragmentComponentManager lazily as the generated component,
 * and runs a one-time injection step on first attach. Both onAttach overloads call
 * initComponentManager and check injected, so whichever runs first does the work. getContext and
 * the layout inflater both hand out the wrapped context. The default ViewModel factory is routed
 * through Hilt's DefaultViewModelFactories.
 */
package app.scan.ui;

import scan.ScanFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseBindingBottomSheet;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


public abstract class HiltFragment<T extends ViewBinding> extends BaseBindingBottomSheet<T> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the real fragment context and returned by every getContext call afterwards.
     * Nothing in this class resets it.
     */
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix. When true, getContext keeps returning the wrapper even after
     * the base context becomes null.
     */
    public boolean hasActivityContext;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    /**
     * Makes the injection step run once, even if the fragment is attached again.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ScanFragmentInjector component = (ScanFragmentInjector) generatedComponent();
        // the injection target
        ActionSheetDialog dialog = (ActionSheetDialog) this;
        component.getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Throws IllegalStateException if an already built wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ScanFragmentInjector component = (ScanFragmentInjector) generatedComponent();
        // the injection target
        ActionSheetDialog dialog = (ActionSheetDialog) this;
        component.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflates through a context wrapper tied to this fragment, so views inflated here reach
        // the fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach, or after detach, unless hasActivityContext was set true.
        if (super.getContext() == null && !this.hasActivityContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper. Later calls keep it even if super.getContext()
        // has changed.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The first, unlocked check skips the lock once the manager exists. The second check,
        // under componentLock, stops two threads from both creating one.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base factory to Hilt's DefaultViewModelFactories, which returns the factory
        // actually used.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
