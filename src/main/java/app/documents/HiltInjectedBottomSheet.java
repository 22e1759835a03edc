package app.documents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import a.a_2;
import app.ui2.BaseBindingBottomSheet;

/**
 * Base bottom sheet that wraps its context and layout inflater for Hilt. It runs entry-point
 * injection only once, on the first attach.
 */
public abstract class HiltInjectedBottomSheet<T extends d1.a_2>
extends BaseBindingBottomSheet<T>
implements I9.b_2 {
    public dagger.hilt.android.internal.managers.h_2 componentManager;
    public final Object componentLock;
    public volatile dagger.hilt.android.internal.managers.f_2 generatedComponentManager;
    public boolean injected;
    public boolean injectedFlag;

    public HiltInjectedBottomSheet() {
        injectedFlag = false;
        componentLock = new Object();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no host context and injected is still false, so this returns null
        // instead of building a wrapper around a null context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.r(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper is built only once. Later calls keep it, so the host context must stay the same
     * for the sheet's lifetime.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new dagger.hilt.android.internal.managers.h_2(context, this);
            injected = t4.b_2.i(super.getContext());
        }
    }

    @Override
    public final Object x() {
        // Double-checked locking on a volatile field. Even if x is called from several threads,
        // only one generated manager is created.
        if (generatedComponentManager == null) {
            Object object = componentLock;
            synchronized (object) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return generatedComponentManager.x();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // Both onAttach overloads share this flag, so a second attach never repeats injection.
        if (!injectedFlag) {
            injectedFlag = true;
            ((HiltInjectedSheetComponent)this.x()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.h_2 manager = componentManager;
        // Fails when reattached to a different activity, because the wrapper built on first attach
        // still holds the old context.
        com.bumptech.glide.f_2.c(manager == null || dagger.hilt.android.internal.managers.f_2.b(manager) == activity, (String)"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            ((HiltInjectedSheetComponent)this.x()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this sheet receive the wrapped context, so they resolve against the
        // same component.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.h_2(inflater, this));
    }
}
