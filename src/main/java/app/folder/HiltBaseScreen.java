/*
 * Hilt base for the ViewBinding fragment FolderFragment. It supplies a context wrapper from
 * FragmentComponentManager and a lazily created component manager, and it runs a one-time
 * injection step on the first attach. That step casts the fragment to FolderFragment and reads
 * AppPreferences through the app component's provider, so attaching any other subclass throws
 * ClassCastException. getContext and the layout inflater expose the wrapper rather than the raw
 * context.
 */
package app.folder;

import folder.FolderSheetInjector;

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

public abstract class HiltBaseScreen<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Taken from isFragmentGetContextFixDisabled. When true, getContext still returns the wrapper
     * once the base context is gone.
     */
    public boolean hiltContextReady;
    /**
     * Created a single time by ensureContextManager and handed out by getContext.
     */
    public ContextWrapper hiltContextManager;
    /**
     * The volatile write lets the lock-free first check in generatedComponent observe a completed
     * manager.
     */
    public volatile FragmentComponentManager hiltComponentManager;
    public final Object hiltComponentLock = new Object();
    /**
     * Stops the injection block from running more than once across repeated onAttach calls.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created only after super.onAttach, when the base context exists.
        ensureContextManager();
        if (!this.injected) {
            this.injected = true;
            FolderSheetInjector injector = (FolderSheetInjector) generatedComponent();
            // Any subclass other than FolderFragment fails this cast with ClassCastException.
            FolderFragment fragment = (FolderFragment) this;
            AppPreferences appPreferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hVar = this.hiltContextManager;

        // On the first attach the wrapper is still null, so the check passes. A later attach to a
        // different activity than the one the wrapper came from throws instead.
        Preconditions.checkState(hVar == null || FragmentComponentManager.findActivity(hVar) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextManager();
        if (!this.injected) {
            this.injected = true;
            FolderSheetInjector injector = (FolderSheetInjector) generatedComponent();
            FolderFragment fragment = (FolderFragment) this;
            AppPreferences appPreferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the fix flag says the wrapper should stay
        // available.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        ensureContextManager();
        return this.hiltContextManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Puts Hilt's fragment factory in front of the default, so view models are obtained
        // through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around an ContextWrapper gives inflated views that context instead of the raw
        // one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextManager() {
        // The wrapper and the flag are set together on the first call and left unchanged
        // afterwards.
        if (this.hiltContextManager == null) {
            this.hiltContextManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is null. The second null check inside it
        // ensures only one manager is created when threads race.
        if (this.hiltComponentManager == null) {
            synchronized (this.hiltComponentLock) {
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        // The manager supplies the component, which callers cast to the injector type they need.
        return this.hiltComponentManager.generatedComponent();
    }
}
