/*
 * Hilt base for a bottom sheet that sets up Hilt on the first attach and then fills in the
 * preferences. Both onAttach overloads call initComponentManager and then injectOnce.
 * initComponentManager wraps the real context, and getContext and onGetLayoutInflater hand out
 * that wrapper. injectOnce takes the lazily built component from generatedComponent.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingBottomSheet;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base of OptionFileDialog, as Hilt generates it: wraps its context for Hilt and fills in the
 * preferences on first attach.
 */
public abstract class HiltOptionFileSheet<T extends ViewBinding>
extends BaseBindingBottomSheet<T>
implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the attach context; once set it is never replaced, so later calls reuse the
     * first one.
     */
    public ContextWrapper componentManager;
    public final Object componentLock;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * True when the context fix flag is disabled; getContext then hands out the wrapper even while
     * super.getContext() is null.
     */
    public boolean injected;
    /**
     * Guards injectOnce. Both onAttach overloads call it, so this flag keeps injection to a single
     * time.
     */
    public boolean injectedFlag;

    public HiltOptionFileSheet() {
        injectedFlag = false;
        componentLock = new Object();
    }

    @Override
    public final Context getContext() {
        // With no attached context and the fix enabled, this returns null, as a detached fragment
        // does.
        if (super.getContext() == null && !injected) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models with Hilt injection can be created for this
        // sheet.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            Object object = componentLock;
            synchronized (object) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper manager = componentManager;
        // A repeated attach must come from the same activity the wrapper already holds; a
        // different activity fails here.
        Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this sheet get the Hilt-aware wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Injects the preferences into the sheet the first time it is attached.
    public final void injectOnce() {
        if (!injectedFlag) {
            injectedFlag = true;
            // These casts require the sheet to be an OptionFileDialog and its component an
            // ActivityComponentImpl. Any other subclass throws ClassCastException on first attach.
            Object component = this.generatedComponent();
            ((OptionFileDialog)this).sharedPref = (AppPreferences)((ActivityComponentImpl)component).appComponent.sharedPrefProvider.get();
        }
    }
}
