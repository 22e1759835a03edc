/*
 * Provides a Hilt-aware Context, layout inflater and ViewModel factory for DocListFragment2, and
 * injects its preferences when the fragment attaches. Both onAttach overloads build the context
 * wrapper first and then call injectOnce, which reads the component. generatedComponent creates
 * that component lazily with a double-checked lock. injectOnce casts this to DocListFragment2, so
 * only that subclass can use this base.
 */
package app.doclist;

import doclist.DocListSheetInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectedFragment<T extends ViewBinding> extends BaseBindingFragment<T>
        implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    /**
     * volatile so that the double-checked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public ContextWrapper componentManager;
    public boolean contextInjected;
    /**
     * Guards injection so a second attach does not inject again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper attachedManager = this.componentManager;
        // Rejects a re-attach to a different activity than the one the existing wrapper was built
        // from; a first attach has no wrapper yet and always passes.
        Preconditions.checkState(attachedManager == null || FragmentComponentManager.findActivity(attachedManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and contextInjected is false;
        // otherwise it always hands out the component wrapper instead of the raw context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware wrapper so views inflated by this fragment
        // get that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        // Built once and reused; contextInjected is computed from the same base context at the
        // same time.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the preferences from the Hilt component once.
    public final void injectOnce() {
        // The flag is set before the component is read, so even a failing lookup is not retried on
        // the next attach.
        if (!this.injected) {
            this.injected = true;
            DocListSheetInjector injector = (DocListSheetInjector) this.generatedComponent();

            ActivityComponentImpl component = (ActivityComponentImpl) injector;

            ((DocListFragment2) this).prefs = (AppPreferences) component.appComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock creates the manager at most once even when
        // several threads call this.
        if (this.generatedComponentManager == null) {
            synchronized (componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }
}
