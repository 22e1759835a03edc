/*
 * Hilt base for ToolDetailFragment that wraps its context with FragmentComponentManager, creates
 * the fragment component on first use and injects the shared preferences field. Each onAttach
 * overload calls initContext before injectFragment, so the context wrapper is in place before
 * injection, which runs only once. getContext and onGetLayoutInflater return the wrapped context,
 * and view models are created through Hilt's fragment factory.
 */
package app.tool;

import tool.ToolSheetInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltToolDetailFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean hasContext;
    /**
     * Volatile, so the double-checked locking in generatedComponent never exposes a half-built
     * manager to another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first injectFragment call, so later attaches skip injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper activityHiltWrapper = this.contextWrapper;
        // Re-attaching to a different activity than the one behind the current wrapper makes
        // checkState throw.
        Preconditions.checkState(activityHiltWrapper == null || FragmentComponentManager.findActivity(activityHiltWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // Null comes back only if the base context is null and the fix flag is not disabled. When
        // the flag is disabled, the wrapper is returned even after detach.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflate = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper gives inflated views the Hilt context.
        return inflate.cloneInContext(FragmentComponentManager.createContextWrapper(inflate, this));
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, when the wrapper is first created, and getContext consults it
            // afterwards.
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The component must implement ToolSheetInjector and be an ActivityComponentImpl, and
            // this object must be a ToolDetailFragment. Otherwise the casts throw
            // ClassCastException.
            ToolSheetInjector injector = (ToolSheetInjector) generatedComponent();
            ((ToolDetailFragment) this).sharedPref = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.sharedPrefProvider.get();
        }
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
