package app.folder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingFragment;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.h_2;

/**
 * Hilt setup base whose casts tie it to FileListFragment; any other subclass fails with
 * ClassCastException on first attach.
 */
public abstract class HiltBaseFragment<T extends d1.a_2> extends BaseBindingFragment<T> implements I9.b_2 {
    public boolean hiltContextReady;
    public h_2 hiltContextManager;
    public volatile f_2 hiltComponentManager;
    public final Object hiltComponentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextManager();
        // Shared with the other onAttach overload so injection runs only once per instance.
        if (!this.injected) {
            this.injected = true;
            ItemViewHolder injector = (ItemViewHolder) x();
            FileListFragment fragment = (FileListFragment) this;
            AppPreferences appPreferences = (AppPreferences) ((ActivityComponentImpl) injector).singletonComponent.appPreferencesProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 hVar = this.hiltContextManager;
        // The context wrapper is built once and bound to the first activity, so attaching to a
        // different one is rejected here.
        com.bumptech.glide.f_2.c(hVar == null || f_2.b(hVar) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextManager();
        if (!this.injected) {
            this.injected = true;
            ItemViewHolder injector = (ItemViewHolder) x();
            FileListFragment fragment = (FileListFragment) this;
            AppPreferences appPreferences = (AppPreferences) ((ActivityComponentImpl) injector).singletonComponent.appPreferencesProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach instead of building a wrapper over a null base context.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        ensureContextManager();
        return this.hiltContextManager;
    }

    @Override
    public final k0_2 getDefaultViewModelProviderFactory() {
        return a.a_2.r(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around an h_2 made from it and this fragment, so inflated views
        // get that context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
    }

    /**
     * Built lazily and only once; hiltContextReady captures the base context as it is at that
     * moment.
     */
    public final void ensureContextManager() {
        if (this.hiltContextManager == null) {
            this.hiltContextManager = new h_2(super.getContext(), this);
            this.hiltContextReady = t4.b_2.i(super.getContext());
        }
    }

    @Override
    public final Object x() {
        // Double-checked locking: volatile makes a fully built manager visible to other threads,
        // and the lock ensures a single instance.
        if (this.hiltComponentManager == null) {
            synchronized (this.hiltComponentLock) {
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = new f_2(this);
                }
            }
        }
        return this.hiltComponentManager.x();
    }
}
