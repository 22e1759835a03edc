/*
 * Gives a view-binding fragment Hilt support by building a FragmentComponentManager lazily,
 * wrapping the fragment's context in a Hilt context wrapper, and resolving the generated component
 * once on first attach. Both onAttach overloads call ensureComponentManager before
 * generatedComponent. getContext and onGetLayoutInflater hand out that same wrapper, so views and
 * lookups see the fragment's component. componentManager and injected are set once and never reset
 * here, which is why attaching to a second activity is refused.
 */
package ui.walkthrough;

import walkthrough.WalkThroughPageInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseBindingFragment<T>
    implements GeneratedComponentManagerHolder {
    /**
     * Context wrapper built on the first ensureComponentManager call and returned by getContext
     * from then on.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean isRtl;
    /**
     * Makes the component lookup happen only on the first call of either onAttach overload.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Resolve the Hilt injector for this fragment
            WalkThroughPageInjector injector = (WalkThroughPageInjector) generatedComponent();
            WalkThroughPageFragment fragment = (WalkThroughPageFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = componentManager;
        // A wrapper exists only after an earlier attach, and its activity must be the one now
        // attaching; otherwise checkState throws IllegalStateException with this message.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Resolve the Hilt injector for this fragment
            WalkThroughPageInjector injector = (WalkThroughPageInjector) generatedComponent();
            WalkThroughPageFragment fragment = (WalkThroughPageFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless isRtl was set from FragmentGetContextFix when the
        // wrapper was created.
        if (super.getContext() == null && !isRtl) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory supplied by the base class.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper gives views inflated by this fragment the
        // component-bearing context.
        return cloneInContext.cloneInContext(
            FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(
                super.getContext(), this);
            // isRtl stores whether the getContext fix is disabled, and getContext reads it to
            // decide whether to return the wrapper while super.getContext() is null.
            isRtl = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        Object obj;
        // Double-checked locking: the volatile field lets readers skip the lock once it is set,
        // and the second check inside the lock stops two threads from each creating a manager.
        if (generatedComponentManager == null) {
            obj = componentLock;
            synchronized (obj) {
                if (generatedComponentManager == null) {
                    generatedComponentManager =
                        new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }
}
