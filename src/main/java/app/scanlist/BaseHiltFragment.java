/*
 * Supplies view-binding fragments with a Hilt component and a context that exposes it. On attach,
 * super.onAttach runs first so the host context exists, then ensureComponentManager wraps that
 * context once. getContext and onGetLayoutInflater hand out that wrapper, while generatedComponent
 * lazily builds the component manager that onAttach reads. The wrapper, the contextAvailable flag,
 * the lock-guarded manager and the injected flag are shared by these methods, and every override
 * is final.
 */
package app.scanlist;

import scanlist.ScanListInjector;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean contextAvailable;
    public final Object lock = new Object();
    public volatile FragmentComponentManager componentSingleton;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach both conditions hold and null is returned; after attach the wrapper is
        // returned, and it is still returned after detach when contextAvailable is true.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a wrapper means views inflated through this fragment get the
        // component-aware context instead of the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // One attach can run both overloads, because androidx Fragment.onAttach(Context) calls
        // onAttach(Activity) when the host is an activity; the flag keeps this block to a single
        // run per instance.
        if (!injected) {
            injected = true;
            // the casts check the component and fragment types
            ScanListInjector step = (ScanListInjector) generatedComponent();
            ScannedPdfFragment fragment = (ScannedPdfFragment) this;
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper manager = this.componentManager;
        // A repeated attach passes only when no wrapper exists yet or the wrapper was built for
        // this same activity; a different activity fails the check with the message shown.
        Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // the casts check the component and fragment types
            ScanListInjector step = (ScanListInjector) generatedComponent();
            ScannedPdfFragment fragment = (ScannedPdfFragment) this;
        }

    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context parentContext = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(parentContext, this);
            // Read after the wrapper exists; a true value means the fix is off, and getContext
            // then keeps returning the wrapper once the host context is gone.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentSingleton == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentSingleton == null) {
                    this.componentSingleton = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentSingleton.generatedComponent();
    }
}
