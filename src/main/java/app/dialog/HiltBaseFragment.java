package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import a.a_2;
import app.ui2.BaseBindingDialogFragment;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.h_2;

/**
 * Base dialog fragment that wraps its context and layout inflater in the component manager and
 * injects once per instance.
 */
public abstract class HiltBaseFragment<T extends d1.a_2> extends BaseBindingDialogFragment<T> implements I9.b_2 {
    public h_2 componentManager;
    public boolean contextReady;
    public volatile f_2 generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attach. This flag makes injection happen only the
     * first time.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // type checks left from the generated injection
        FileActionListener injector = (FileActionListener) x();
        InjectedDialogFragment self = (InjectedDialogFragment) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 current = this.componentManager;
        // On the first attach there is no manager and this passes. Any later attach must carry the
        // same activity, otherwise it fails with this message.
        com.bumptech.glide.f_2.c(current == null || f_2.b(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // type checks left from the generated injection
        FileActionListener injector = (FileActionListener) x();
        InjectedDialogFragment self = (InjectedDialogFragment) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach unless contextReady was recorded when the manager was built.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.r(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Built once and never rebuilt, so it keeps the context from the first attach.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new h_2(super.getContext(), this);
            this.contextReady = t4.b_2.i(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone makes views inflated by this fragment see the wrapped context.
        return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
    }

    @Override // I9.b_2
    public final Object x() {
        // Double-checked locking. The volatile field makes the instance built under the lock
        // visible to other threads.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new f_2(this);
                }
            }
        }
        return this.generatedComponentManager.x();
    }
}
