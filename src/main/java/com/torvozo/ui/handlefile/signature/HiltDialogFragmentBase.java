/*
 * Hilt support for a view-binding fragment. It builds a context wrapper backed by the component,
 * clones the layout inflater into that wrapper and supplies Hilt's ViewModel factory. The
 * component manager is created lazily under a lock. Both onAttach overloads share a one-time
 * injection step guarded by injectionDone. getContext returns the wrapper instead of the raw
 * context, and onAttach(Activity) rejects a later attach to a different activity.
 */
package com.torvozo.ui.handlefile.signature;

import app.ui2.BaseBindingFragment;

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

public abstract class HiltDialogFragmentBase<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureComponentManager and reused afterwards. onAttach(Activity) compares the
     * activity inside it with the new one.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from FragmentGetContextFix. When true, getContext returns the wrapper even after the
     * base context is gone.
     */
    public boolean injected;
    /**
     * volatile, so the double-checked lock in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Makes injection run once even if both onAttach overloads fire for the same attach.
     */
    public boolean injectionDone = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before generatedComponent is used by the injection step below.
        ensureComponentManager();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        // Needs the component to implement PageFragmentEntryPoint, and the next line needs this to
        // be a PdfPageFragment. If either cast fails, it throws ClassCastException on first
        // attach.
        PageFragmentEntryPoint entryPoint = (PageFragmentEntryPoint) generatedComponent();
        PdfPageFragment fragment = (PdfPageFragment) this;
        // Only dereferences the entry point, so a null component throws NullPointerException here.
        // Nothing is injected into fields.
        entryPoint.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the component wrapper as their context instead
        // of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked read skips the lock once the manager exists, and
        // the locked re-read stops two threads from each creating one.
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
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only when the wrapper is first made, so later changes to it are not
            // seen.
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Throws IllegalStateException when the existing wrapper belongs to another activity, for
        // example a fragment reattached to a recreated activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        PageFragmentEntryPoint entryPoint = (PageFragmentEntryPoint) generatedComponent();
        PdfPageFragment fragment = (PdfPageFragment) this;
        entryPoint.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach, and after detach when the flag is false, as the base
        // Fragment would. Otherwise it returns the component wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels known to Hilt are built by Hilt and all others
        // still use the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
