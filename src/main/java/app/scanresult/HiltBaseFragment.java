package app.scanresult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingFragment;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.h_2;

/**
 * Base for Hilt injection. onAttach casts this to ImageSelectionFragment, so any other subclass
 * fails there.
 */
public abstract class HiltBaseFragment<T extends d1.a_2> extends BaseBindingFragment<T> implements I9.b_2 {
	public h_2 componentManager;
	public boolean injectedFlag;
	public volatile f_2 fragmentComponentManager;
	public final Object lock = new Object();
	public boolean injected = false;

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		// The injected flag limits injection to one run across both onAttach overloads.
		if (!this.injected) {
			this.injected = true;
			ImageSelectionFragment_GeneratedInjector injector = (ImageSelectionFragment_GeneratedInjector) x();
			ImageSelectionFragment imageSelectionFragment = (ImageSelectionFragment) this;
			AppPreferences appPreferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.appPreferencesProvider.get();
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		h_2 contextWrapper = this.componentManager;
		boolean sameActivity = true;
		// Reattaching to a different activity fails this check, because the fragment must not be
		// retained.
		if (contextWrapper != null && f_2.b(contextWrapper) != activity) {
			sameActivity = false;
		}
		com.bumptech.glide.f_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		if (this.injected) {
			return;
		}
		this.injected = true;
		ImageSelectionFragment_GeneratedInjector injector = (ImageSelectionFragment_GeneratedInjector) x();
		ImageSelectionFragment imageSelectionFragment = (ImageSelectionFragment) this;
		AppPreferences appPreferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.appPreferencesProvider.get();
	}
	@Override
	public final Context getContext() {
		// Returns null before attach. After attach it returns the wrapping context instead of the
		// raw one.
		if (super.getContext() == null && !this.injectedFlag) {
			return null;
		}
		ensureComponentManager();
		return this.componentManager;
	}
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return a.a_2.r(this, super.getDefaultViewModelProviderFactory());
	}
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
		// The inflater is cloned with the wrapping context, so views inflated through it see that
		// context.
		return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
	}
	public final void ensureComponentManager() {
		// Created once and kept for the fragment's lifetime.
		if (this.componentManager == null) {
			Context superContext = super.getContext();
			this.componentManager = new h_2(superContext, this);
			this.injectedFlag = t4.b_2.i(super.getContext());
		}
	}
	@Override
	public final Object x() {
		// double-checked creation of the fragment's component manager
		if (this.fragmentComponentManager == null) {
			synchronized (this.lock) {
				if (this.fragmentComponentManager == null) {
					this.fragmentComponentManager = new f_2(this);
				}
			}
		}
		// volatile ensures the instance created inside the lock is visible to threads that skip
		// the lock.
		return this.fragmentComponentManager.x();
	}
}
