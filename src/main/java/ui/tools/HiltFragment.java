package ui.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui2.BaseBindingFragment;

/**
 * Base class for DocFileListFragmentAlt. It casts itself to that class, so any other subclass
 * fails on attach.
 */
public abstract class HiltFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements I9.b_2 {
    public dagger.hilt.android.internal.managers.h_2 componentManager;
    public boolean hasContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManagerCache;
    public final Object lock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both onAttach overloads can run. The flag limits injection to a single pass.
        if (!injectionDone) {
            injectionDone = true;
            // Hilt injection; no members are injected here
            DocFileListFragmentAlt_GeneratedInjector injector = (DocFileListFragmentAlt_GeneratedInjector) x();
            DocFileListFragmentAlt fragment = (DocFileListFragmentAlt) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.h_2 fragmentContextWrapper = componentManager;
        // Re-attaching is allowed only to the same activity; a different activity fails this
        // check.
        com.bumptech.glide.f_2.c(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            // Hilt injection; no members are injected here
            DocFileListFragmentAlt_GeneratedInjector injector = (DocFileListFragmentAlt_GeneratedInjector) x();
            DocFileListFragmentAlt fragment = (DocFileListFragmentAlt) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and none was recorded. Otherwise the
        // wrapped context is returned.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a.a_2.r(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that inflated views get the wrapping context.
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.h_2(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        // Built once, from the first context seen. hasContext is set at the same moment.
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.h_2(super.getContext(), this);
            hasContext = t4.b_2.i(super.getContext());
        }
    }

    @Override
    public final Object x() {
        // Uses double-checked locking. The field is volatile so that other threads see a fully
        // built object.
        if (componentManagerCache == null) {
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManagerCache.x();
    }
}
