/*
 * Gives a view-binding fragment Hilt's setup. Its context is wrapped by FragmentComponentManager,
 * and that wrapper is returned by getContext and used by cloned layout inflaters. The component is
 * built once, on first use. Both onAttach overloads create the wrapper before doing the one-time
 * injection step. ViewModels come from Hilt's fragment factory, which sits in front of the
 * superclass factory.
 */
package app.docaction;

import docaction.DocActionInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;




import app.ui2.BaseBindingFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created once, on the first ensureComponentManager call, and never replaced.
     */
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Set before the casts, so the injection step runs at most once even when both onAttach
     * overloads run for one attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // checks the injector and fragment types; nothing is injected here
            DocActionInjector injector = (DocActionInjector) this.generatedComponent();
            DocumentListFragment fragment = (DocumentListFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper manager = this.componentManager;
        // True when no manager exists yet or when FragmentComponentManager.findActivity(manager) is this activity. The message
        // passed with it warns against retained fragments.
        boolean sameActivity = manager == null || FragmentComponentManager.findActivity(manager) == activity;
        // checkState throws IllegalStateException when a later attach brings a different activity
        // than the one the wrapper was built for.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            DocActionInjector injector = (DocActionInjector) this.generatedComponent();
            DocumentListFragment fragment = (DocumentListFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // When the fragment has no host context, null is returned only if the fix flag is off.
        // With the flag on, the wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles its own ViewModels and delegates all other requests to the
        // superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated by this fragment get a context wrapper tied to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Reads the flag after the wrapper exists, and only on that first call.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // building a manager.
        if (this.component == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }

        // The manager itself supplies the component on each call; this class caches only the
        // manager.
        return this.component.generatedComponent();
    }
}
