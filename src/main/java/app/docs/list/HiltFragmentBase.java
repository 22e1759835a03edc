/*
 * Base fragment that connects a ViewBinding screen to a Hilt fragment component and runs its
 * one-time injection step on the first attach. generatedComponent creates the
 * FragmentComponentManager lazily, once per instance. Both onAttach overloads wrap the host
 * context, inject once, and resolve the preferences binding through the activity component.
 * getContext, onGetLayoutInflater and the ViewModel factory are all routed through that component,
 * so views and ViewModels created by the subclass can see its bindings. The cast in the injection
 * step means the concrete subclass must be ImageListFragment.
 */
package app.docs.list;

import docslist.DocsSheetInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Set from FragmentGetContextFix when the wrapper is first built. When true, getContext keeps
     * returning the wrapper even after super.getContext() has become null.
     */
    public boolean contextAttached;
    public ContextWrapper componentContext;
    /**
     * volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection runs once per instance even when both are
     * called or the fragment is attached again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Resolves the preferences binding from the component; the value is not kept.
        DocsSheetInjector injector = (DocsSheetInjector) generatedComponent();
        // This cast throws ClassCastException if the concrete subclass is anything other than
        // ImageListFragment.
        ImageListFragment fragment = (ImageListFragment) this;
        AppPreferences preferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.sharedPrefProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A fragment reattached to a different activity fails here with IllegalStateException. A
        // first attach, where componentContext is still null, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        DocsSheetInjector injector = (DocsSheetInjector) generatedComponent();
        ImageListFragment fragment = (ImageListFragment) this;
        AppPreferences preferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.sharedPrefProvider.get();
    }

    @Override
    public final Context getContext() {
        // Before the first attach both tests are false, so null is returned instead of building a
        // wrapper around a missing base context.
        if (super.getContext() != null || this.contextAttached) {
            ensureComponentContext();
            return this.componentContext;
        }
        return null;
    }

    @Override 
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels requested by this fragment can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a context tied to this fragment's
        // component rather than only the activity's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built only once; later calls keep the first wrapper, which is why onAttach(Activity)
            // checks that a reattach targets the same activity.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is created under componentLock at most once; generatedComponent on the
        // manager is then called on every request.
        return this.componentManager.generatedComponent();
    }
}
