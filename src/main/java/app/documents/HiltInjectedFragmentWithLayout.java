/*
 * Hilt base for BaseBindingFragment screens such as GuidePageFragment: same wiring as the
 * bottom-sheet variants, with the component cast to HiltInjectedFragmentComponent and both
 * onAttach overloads final, so subclasses cannot hook attachment. A fragment-scoped ContextWrapper
 * built on attach backs getContext and the cloned layout inflater, and the
 * FragmentComponentManager is created lazily on the first generatedComponent call.
 */
package app.documents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectedFragmentWithLayout<T extends ViewBinding>
extends BaseBindingFragment<T>
implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public final Object componentLock;
    /**
     * Null until the first generatedComponent call; volatile so readers outside the lock see the
     * finished object.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected;
    public boolean injectedFlag;

    public HiltInjectedFragmentWithLayout() {
        injectedFlag = false;
        componentLock = new Object();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and injected is still false, so null is returned
        // here instead of building a wrapper over no context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory so ViewModels requested from
        // this fragment go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // Only the first attach casts the component; later attaches skip it because injectedFlag
        // stays true.
        if (!injectedFlag) {
            injectedFlag = true;
            ((HiltInjectedFragmentComponent)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper manager = componentManager;
        // Rejects attaching to a second activity once the wrapper exists, matching the message
        // that Hilt fragments should not be retained.
        Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            ((HiltInjectedFragmentComponent)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // Reads the superclass context, not the overridden getContext, which itself calls this
            // method and would recurse.
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
