/*
 * Adds Hilt support to a view-binding fragment. It wraps the fragment's context in a Hilt context
 * wrapper and returns that wrapper from getContext and the layout inflater, wraps the default
 * view-model factory with Hilt's, and builds the fragment component once. Injection runs only on
 * the first onAttach, guarded by injectionDone, and casts this to ToolSelectFragment, so any other
 * subclass fails when it is attached.
 */
package ui.tools;

import tools.ToolsInjector;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import app.ui2.BaseBindingFragment;

public abstract class ViewBindingHiltFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * The Hilt context wrapper, created once by ensureComponentManager and then returned by
     * getContext.
     */
    public ContextWrapper componentManager;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the first context; when
     * true, getContext keeps returning the wrapper after the fragment's own context is gone.
     */
    public boolean hasContext;
    /**
     * Built lazily in componentManager with double-checked locking; volatile lets other threads
     * see the fully built object.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object lock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            // Hilt injection; no members are injected here
            ToolsInjector injector = (ToolsInjector) generatedComponent();
            ToolSelectFragment fragment = (ToolSelectFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = componentManager;
        // Throws IllegalStateException if a wrapper already exists for a different activity, as
        // when a retained fragment is attached again.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            // Hilt injection; no members are injected here
            ToolsInjector injector = (ToolsInjector) generatedComponent();
            ToolSelectFragment fragment = (ToolSelectFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the flag above is false;
        // otherwise it returns the wrapper.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, which it receives as a fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the Hilt context wrapper instead of the plain
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Made only once; later calls keep the first wrapper, even after the fragment is
            // attached to a new context.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }
}
