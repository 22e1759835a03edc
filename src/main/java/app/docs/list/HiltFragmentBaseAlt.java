/*
 * Base fragment for DocListFragment that links its ViewBinding screen to a Hilt fragment
 * component. Both onAttach overloads create the wrapped component context, and only on the first
 * attach they resolve the preferences binding from the activity component. The component manager
 * is created lazily and only once, using double-checked locking. getContext, layout inflation and
 * the default ViewModel factory all go through the component, so the subclass's views and
 * ViewModels can use its bindings.
 */
package app.docs.list;

import docslist.DocsInjector;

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

public abstract class HiltFragmentBaseAlt<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * When FragmentGetContextFix reports the fix disabled, getContext returns the stored wrapper
     * even after the fragment's own context is gone.
     */
    public boolean contextAttached;
    public ContextWrapper componentContext;
    /**
     * Volatile because generatedComponent reads it outside the lock; the second null check inside
     * the lock stops two threads from both creating a manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * One-time guard shared by both attach overloads; once true, later attaches only make sure the
     * context wrapper exists.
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
        DocsInjector injector = (DocsInjector) generatedComponent();
        // The subclass must be DocListFragment; any other subclass fails this cast with
        // ClassCastException on first attach.
        DocListFragment fragment = (DocListFragment) this;
        AppPreferences preferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.sharedPrefProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The state check fails if a previously wrapped context belongs to a different activity,
        // which happens when the instance outlives its activity and is attached to a new one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        DocsInjector injector = (DocsInjector) generatedComponent();
        DocListFragment fragment = (DocListFragment) this;
        AppPreferences preferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.sharedPrefProvider.get();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no base context and the flag has not been set.
        if (super.getContext() != null || this.contextAttached) {
            ensureComponentContext();
            return this.componentContext;
        }
        return null;
    }

    @Override 
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed in so Hilt can fall back to it for
        // ViewModels it does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned rather than modified, so the wrapper context applies only to
        // inflation done for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // The wrapper and the flag are computed together once, from the context present at the
            // first call.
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
        // Later calls skip the lock once the field is set and reuse the same manager.
        return this.componentManager.generatedComponent();
    }
}
