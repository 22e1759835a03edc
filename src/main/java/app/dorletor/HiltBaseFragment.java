package app.dorletor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.AdapterErrors;
import app.context.ContextUtils;
import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingFragment;

/**
 * Base for fragments whose context wrapper and component manager are built lazily on first need;
 * both onAttach overloads run the injection block at most once per instance.
 */
public abstract class HiltBaseFragment<T extends d1.a_2> extends BaseBindingFragment<T>
        implements I9.b_2 {
    public dagger.hilt.android.internal.managers.h_2 componentContext;

    public boolean contextReady;

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The injected flag keeps this block to a single run even when both onAttach overloads are
        // called for the same attach.
        if (!injected) {
            injected = true;
            DocListFragmentInjector injector = (DocListFragmentInjector) x();
            DocListFragment fragment = ((DocListFragment) this);
            AppPreferences preferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.appPreferencesProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.h_2 wrapper = componentContext;
        // Passes only on the first attach, before any wrapper exists, or when the wrapper resolves
        // to the activity now attaching; otherwise the message below is raised.
        com.bumptech.glide.f_2.c(
                wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();

        if (!injected) {
            injected = true;
            DocListFragmentInjector injector = (DocListFragmentInjector) x();
            DocListFragment fragment = ((DocListFragment) this);
            AppPreferences preferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.appPreferencesProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and the ready flag unset, callers get null rather
        // than a wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AdapterErrors.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Clones the inflater into a context wrapper bound to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.h_2(layoutInflater, this));
    }

    public final void ensureComponentManager() {
        // Built once; later calls keep the first wrapper and the ready flag as read at that
        // moment.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new dagger.hilt.android.internal.managers.h_2(context, this);
            contextReady = ContextUtils.isReady(super.getContext());
        }
    }

    @Override
    public final Object x() {
        // Double-checked locking: the volatile field lets this unlocked read see a fully built
        // manager, and the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.x();
    }
}
