/*
 * Attaches a DocOptionsFragment to its injection component: each attach wraps the base context
 * once, then runs a one-time injection that resolves two DAOs from the app-level component through
 * a MenuDialogInjector. The component manager is built lazily with double-checked locking, and
 * getContext and the layout inflater expose the wrapped context. Both onAttach overloads are
 * final, so subclasses cannot change this order.
 */
package app.dialog;

import dialog.MenuDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.di.ActivityComponentImpl;
import app.di.SingletonComponentImpl;
import app.ui2.BaseBindingDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import data.dao.FavoriteDao;
import data.dao.RecentDao;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragmentC<T extends ViewBinding> extends BaseBindingDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Raised before injection begins, so each later attach returns early.
     */
    public boolean injectionDone = false;
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // An existing wrapper must resolve to the same activity; the first attach has none and
        // always passes.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the fix flag is off; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Assigned once under componentLock; volatile lets the unlocked null check see the published
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Taken from the base context at first wrapper creation and never recomputed.
     */
    public boolean needsContextFix;

    public final void createComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (injectionDone) return;
        injectionDone = true;
        // The casts require this instance to be a DocOptionsFragment and the component an
        // ActivityComponentImpl, otherwise a ClassCastException is thrown.
        MenuDialogInjector component = (MenuDialogInjector) generatedComponent();
        DocOptionsFragment fragment = (DocOptionsFragment) this;
        SingletonComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
        // The DAOs are resolved from the component but not kept on the fragment.
        FavoriteDao favoriteDao = (FavoriteDao) appComponent.favoriteDaoProvider.get();
        RecentDao recentDao = (RecentDao) appComponent.fileDaoProvider.get();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone bound to the wrapped context, so inflated views reach this
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
}
