package app.docaction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import app.binding.ActivityBinding;

import app.contextfix.ContextFix;

import app.di.ComponentManagerHolder;

import app.factory.AdapterErrors;

import app.ui2.BaseBindingFragment;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.h_2;

/**
 * Builds its component lazily and wraps both the context and the layout inflater it hands out.
 */
public abstract class HiltBaseFragment<T extends ActivityBinding> extends BaseBindingFragment<T> implements ComponentManagerHolder {
    public h_2 componentManager;
    public boolean disableGetContext;
    public volatile f_2 component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // The injected flag makes this block run only once, although both onAttach overloads may
        // be called.
        if (!this.injected) {
            this.injected = true;
            // checks the injector and fragment types; nothing is injected here
            DocumentFragmentInjector injector = (DocumentFragmentInjector) this.x();
            DocumentFragment fragment = (DocumentFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 manager = this.componentManager;
        // True when no manager exists yet or when f_2.b(manager) is this activity. The message
        // passed with it warns against retained fragments.
        boolean sameActivity = manager == null || f_2.b(manager) == activity;
        com.bumptech.glide.f_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            DocumentFragmentInjector injector = (DocumentFragmentInjector) this.x();
            DocumentFragment fragment = (DocumentFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and disableGetContext is false.
        // Otherwise the component manager is returned, even when the base context is null.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final k0_2 getDefaultViewModelProviderFactory() {
        return AdapterErrors.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views inflated from it get the wrapped context.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    public final void ensureComponentManager() {
        // The manager is built only once, so later calls keep the context that existed at first
        // use.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new h_2(context, this);
            this.disableGetContext = ContextFix.isDisabled(super.getContext());
        }

    }

    @Override
    public final Object x() {
        // Double-checked locking. The volatile field ensures another thread sees a fully built
        // component.
        if (this.component == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.component == null) {
                    this.component = new f_2(this);
                }
            }
        }

        return this.component.x();
    }
}
