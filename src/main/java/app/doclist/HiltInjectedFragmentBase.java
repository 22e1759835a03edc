package app.doclist;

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
 * Its injectOnce casts this to DocListFragment, so any other subclass fails with
 * ClassCastException on first attach.
 */
public abstract class HiltInjectedFragmentBase<T extends d1.a_2> extends BaseBindingFragment<T>
                implements I9.b_2 {

        public final Object componentLock = new Object();
        public volatile f_2 generatedComponentManager;
        public h_2 componentManager;
        public boolean contextInjected;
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
                h_2 attachedManager = this.componentManager;
                // The check passes on the first attach, when no manager exists yet. Later attaches
                // must come from the activity held by the stored manager, which is what the
                // message's "should not be retained" rule means.
                com.bumptech.glide.f_2.c(attachedManager == null || f_2.b(attachedManager) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureComponentManager();
                this.injectOnce();
        }

        @Override
        public final Context getContext() {
                // Returns null only when there is neither a base context nor the flag. Otherwise
                // callers get the manager wrapper, never the plain base context.
                if (super.getContext() == null && !this.contextInjected) {
                        return null;
                } else {
                        this.ensureComponentManager();
                        return this.componentManager;
                }
        }

        @Override
        public final k0_2 getDefaultViewModelProviderFactory() {
                return a.a_2.r(this, super.getDefaultViewModelProviderFactory());
        }

        @Override
        public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new h_2(inflater, this));
        }

        public final void ensureComponentManager() {
                // Created once and reused, which is why re-attaching to another activity is
                // rejected above.
                if (this.componentManager == null) {
                        this.componentManager = new h_2(super.getContext(), this);
                        this.contextInjected = t4.b_2.i(super.getContext());
                }

        }

        // Injects the preferences from the Hilt component once.
        public final void injectOnce() {
                // The flag is set before resolving, so a failure partway through is never retried
                // on a later attach.
                if (!this.injected) {
                        this.injected = true;
                        DocListFragmentInjector injector = (DocListFragmentInjector) (this.x());
                        ActivityComponentImpl component = (ActivityComponentImpl) injector;
                        DocListFragment injectedFragment = (DocListFragment) this;
                        injectedFragment.listener = (AppPreferences) (component.appComponent.appPreferencesProvider.get());
                }

        }

        @Override
        public final Object x() {
                // Double-checked locking. The volatile field guarantees that a thread skipping the
                // lock sees a fully built object.
                if (this.generatedComponentManager == null) {
                        Object lock = this.componentLock;
                        synchronized (lock) {
                                if (this.generatedComponentManager == null) {
                                        this.generatedComponentManager = new f_2(this);
                                }
                        }
                }

                return this.generatedComponentManager.x();
        }
}
