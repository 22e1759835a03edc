/*
 * Base for binding fragments that wraps the fragment's context and layout inflater in a
 * FragmentComponentManager context wrapper, builds the component manager lazily, and routes
 * default view-model creation through Hilt's factory. Both onAttach overloads create the wrapper
 * before the first injection step and use the injected flag so that step runs once per instance.
 * Once the wrapper exists, getContext returns it instead of the raw context.
 */
package app.dorletor;

import dorletor.DorleTorInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingFragment;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseBindingFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the attached context; ensureComponentManager creates it once and getContext
     * returns it.
     */
    public ContextWrapper componentContext;

    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper even after the fragment's own context becomes null.
     */
    public boolean contextReady;

    /**
     * volatile together with lock gives double-checked locking, so each fragment gets at most one
     * FragmentComponentManager even if generatedComponent is called from several threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The injection step casts this to DocListFragment and reads AppPreferences from the app
        // component's provider, so the concrete subclass must be DocListFragment.
        if (!injected) {
            injected = true;
            DorleTorInjector injector = (DorleTorInjector) generatedComponent();
            DocListFragment fragment = ((DocListFragment) this);
            AppPreferences preferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A retained fragment re-attached to a different activity fails this check, because the
        // stored wrapper still points at the first activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();

        if (!injected) {
            injected = true;
            DorleTorInjector injector = (DorleTorInjector) generatedComponent();
            DocListFragment fragment = ((DocListFragment) this);
            AppPreferences preferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the fix flag is false; otherwise
        // it creates the wrapper if needed and returns it.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the default factory in Hilt's fragment factory lets view models created through
        // this fragment receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Clones the inflater into a context wrapper bound to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentManager() {
        // Runs only once: after the first call componentContext stays fixed, even if
        // super.getContext later changes.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
