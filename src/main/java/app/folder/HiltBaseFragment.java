/*
 * Base fragment that connects a ViewBinding fragment to Hilt. It wraps the fragment's context in a
 * FragmentComponentManager wrapper, and it builds the component manager lazily under a lock. On
 * the first attach it runs a one-time injection step. That step casts the fragment to
 * FileListFragment and fetches AppPreferences from the app component's provider, so
 * FileListFragment is the only subclass that can attach without a ClassCastException. getContext
 * and onGetLayoutInflater both hand out the wrapper instead of the plain context.
 */
package app.folder;

import folder.FolderInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Set from isFragmentGetContextFixDisabled. When true, getContext keeps returning the wrapper
     * even after the base context has become null.
     */
    public boolean hiltContextReady;
    /**
     * Built once by ensureContextManager and then reused; getContext returns this object.
     */
    public ContextWrapper hiltContextManager;
    /**
     * Marked volatile so the unlocked null check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager hiltComponentManager;
    public final Object hiltComponentLock = new Object();
    /**
     * Guards the injection step, so a repeated onAttach does not run it again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built here, once the base context is available after super.onAttach.
        ensureContextManager();
        if (!this.injected) {
            this.injected = true;
            FolderInjector injector = (FolderInjector) generatedComponent();
            // This cast throws ClassCastException for any subclass other than FileListFragment.
            FileListFragment fragment = (FileListFragment) this;
            AppPreferences appPreferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hVar = this.hiltContextManager;
        // A null wrapper means this is the first attach, so the check passes. Otherwise the check
        // fails when the fragment is reattached to an activity other than the one its wrapper was
        // built from.
        Preconditions.checkState(hVar == null || FragmentComponentManager.findActivity(hVar) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextManager();
        if (!this.injected) {
            this.injected = true;
            FolderInjector injector = (FolderInjector) generatedComponent();
            FileListFragment fragment = (FileListFragment) this;
            AppPreferences appPreferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // The base context is null before attach and after detach. In that state null is returned
        // unless the fix flag keeps the wrapper reachable.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        ensureContextManager();
        return this.hiltContextManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through Hilt's fragment factory, so view models are created
        // with Hilt's factory in front of the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around an ContextWrapper made from it and this fragment, so inflated views
        // get that context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextManager() {
        // Only the first call builds the wrapper and reads the fix flag. Later calls keep both
        // values.
        if (this.hiltContextManager == null) {
            this.hiltContextManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking takes the lock only while the manager is still null. The inner
        // check stops two threads from each creating a manager.
        if (this.hiltComponentManager == null) {
            synchronized (this.hiltComponentLock) {
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Callers cast the returned component to their injector type.
        return this.hiltComponentManager.generatedComponent();
    }
}
