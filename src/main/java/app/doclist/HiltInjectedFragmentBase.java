/*
 * Same Hilt-style base as HiltInjectedFragment, but it serves DocListFragment and writes the
 * injected preferences into that fragment's listener field. Both onAttach overloads build the
 * context wrapper through ensureComponentManager and then call injectOnce. injectOnce reads the
 * lazily created component and casts the component and this fragment to concrete types, so it
 * works only when the running component is an ActivityComponentImpl and the subclass is
 * DocListFragment. getContext, the inflater and the ViewModel factory all use the same component
 * wrapper.
 */
package app.doclist;

import doclist.DocListInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectedFragmentBase<T extends ViewBinding> extends BaseBindingFragment<T>
                implements GeneratedComponentManager<Object> {

        public final Object componentLock = new Object();
        /**
         * volatile so that the double-checked read in generatedComponent sees a completed
         * FragmentComponentManager.
         */
        public volatile FragmentComponentManager generatedComponentManager;
        public ContextWrapper componentManager;
        public boolean contextInjected;
        /**
         * Set on the first attach so later attaches skip injection.
         */
        public boolean injected = false;

        @Override
        public final void onAttach(Context context) {
                super.onAttach(context);
                this.ensureComponentManager();
                this.injectOnce();
        }

        @Override
        public final void onAttach(Activity activity) {
                super.onAttach(activity);
                ContextWrapper attachedManager = this.componentManager;
                // A first attach has no wrapper and passes; a later attach must come from the same
                // activity the wrapper was built from, or checkState throws with the message
                // shown.
                Preconditions.checkState(attachedManager == null || FragmentComponentManager.findActivity(attachedManager) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureComponentManager();
                this.injectOnce();
        }

        @Override
        public final Context getContext() {
                // Gives null only when no base context exists and contextInjected is false; every
                // other case returns the wrapper, which is created on demand.
                if (super.getContext() == null && !this.contextInjected) {
                        return null;
                } else {
                        this.ensureComponentManager();
                        return this.componentManager;
                }
        }

        @Override
        public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                // Wraps the default factory with Hilt's fragment factory so view models created
                // for this fragment can receive injected dependencies.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }

        @Override
        public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // The cloned inflater carries a wrapper built from the inflater and this fragment,
                // so inflated views see the component-aware context.
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }

        public final void ensureComponentManager() {
                // The wrapper and contextInjected are both derived from super.getContext(), on the
                // first call only.
                if (this.componentManager == null) {
                        this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                        this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }

        }

        // Injects the preferences from the Hilt component once.
        public final void injectOnce() {
                if (!this.injected) {
                        // The flag is raised before the lookup, so a failed cast is not retried on
                        // the next attach.
                        this.injected = true;
                        DocListInjector injector = (DocListInjector) (this.generatedComponent());
                        ActivityComponentImpl component = (ActivityComponentImpl) injector;
                        DocListFragment injectedFragment = (DocListFragment) this;
                        // The preferences come from the application component's shared-preferences
                        // provider and are stored in DocListFragment's listener field.
                        injectedFragment.listener = (AppPreferences) (component.appComponent.sharedPrefProvider.get());
                }

        }

        @Override
        public final Object generatedComponent() {
                // Checked again inside the lock so two threads that both saw null create only one
                // manager.
                if (this.generatedComponentManager == null) {
                        Object lock = this.componentLock;
                        synchronized (lock) {
                                if (this.generatedComponentManager == null) {
                                        this.generatedComponentManager = new FragmentComponentManager(this);
                                }
                        }
                }

                return this.generatedComponentManager.generatedComponent();
        }
}
