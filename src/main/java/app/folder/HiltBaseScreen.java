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
 * Hilt setup base whose casts tie it to FolderFragment; another subclass would throw
 * ClassCastException when first attached.
 */
public abstract class HiltBaseScreen<T extends d1.a_2> extends BaseBindingFragment<T> implements I9.b_2 {
    public boolean hiltContextReady;
    public h_2 hiltContextManager;
    public volatile f_2 hiltComponentManager;
    public final Object hiltComponentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextManager();
        // injected is shared by both onAttach overloads, so a second attach never injects again.
        if (!this.injected) {
            this.injected = true;
            SignaturePageFragment injector = (SignaturePageFragment) x();
            FolderFragment fragment = (FolderFragment) this;
            AppPreferences appPreferences = (AppPreferences) ((ActivityComponentImpl) injector).singletonComponent.appPreferencesProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 hVar = this.hiltContextManager;

        // The wrapper made by ensureContextManager belongs to the first activity; a different
        // activity on reattach fails this check.
        com.bumptech.glide.f_2.c(hVar == null || f_2.b(hVar) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextManager();
        if (!this.injected) {
            this.injected = true;
            SignaturePageFragment injector = (SignaturePageFragment) x();
            FolderFragment fragment = (FolderFragment) this;
            AppPreferences appPreferences = (AppPreferences) ((ActivityComponentImpl) injector).singletonComponent.appPreferencesProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this yields null rather than a wrapper around a missing context.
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
        // Cloning the inflater around an h_2 gives inflated views that context instead of the raw
        // one.
        return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
    }

    /**
     * Runs once; later calls keep the first wrapper and the readiness captured then.
     */
    public final void ensureContextManager() {
        if (this.hiltContextManager == null) {
            this.hiltContextManager = new h_2(super.getContext(), this);
            this.hiltContextReady = t4.b_2.i(super.getContext());
        }
    }

    @Override
    public final Object x() {
        // The outer check skips locking once set; the inner one stops two threads each creating a
        // manager.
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
