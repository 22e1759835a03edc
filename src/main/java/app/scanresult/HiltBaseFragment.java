/*
 * Gives a view-binding fragment dependency injection through a fragment component manager. On
 * attach it wraps the host context and injects once, behind the injected flag. getContext, the
 * layout inflater and the default ViewModel factory all go through that wrapper or through Hilt.
 * ensureComponentManager builds the wrapper once, from the super context at its first call.
 * getContext only triggers that call once the super context exists. The component manager is
 * created lazily and shared under a lock.
 */
package app.scanresult;

import scanresult.ScanResultInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.storage.AppPreferences;
import app.ui2.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
	public ContextWrapper componentManager;
	/**
	 * Holds whether the get-context fix is disabled; when true, getContext returns the wrapper
	 * even when the super context is null.
	 */
	public boolean injectedFlag;
	public volatile FragmentComponentManager fragmentComponentManager;
	public final Object lock = new Object();
	/**
	 * One-time guard so injection runs once even when both onAttach overloads are called for the
	 * same attach.
	 */
	public boolean injected = false;

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		if (!this.injected) {
			this.injected = true;
			// The casts require the component to be an ActivityComponentImpl and this fragment to
			// be an ImageSelectionFragment; any other subclass fails here with ClassCastException
			// on attach.
			ScanResultInjector injector = (ScanResultInjector) generatedComponent();
			ImageSelectionFragment imageSelectionFragment = (ImageSelectionFragment) this;
			AppPreferences appPreferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.sharedPrefProvider.get();
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.componentManager;
		boolean sameActivity = true;
		// A wrapper built for an earlier activity makes the check below throw
		// IllegalStateException, so a retained fragment that is reattached to a new activity fails
		// at once.
		if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
			sameActivity = false;
		}
		Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		if (this.injected) {
			return;
		}
		this.injected = true;
		ScanResultInjector injector = (ScanResultInjector) generatedComponent();
		ImageSelectionFragment imageSelectionFragment = (ImageSelectionFragment) this;
		AppPreferences appPreferences = (AppPreferences) ((ActivityComponentImpl) injector).appComponent.sharedPrefProvider.get();
	}
	@Override
	public final Context getContext() {
		if (super.getContext() == null && !this.injectedFlag) {
			return null;
		}
		ensureComponentManager();
		return this.componentManager;
	}
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
		// Cloning the inflater into a wrapper tied to this fragment makes views inflated through
		// it receive that wrapper as their context.
		return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
	}
	public final void ensureComponentManager() {
		if (this.componentManager == null) {
			Context superContext = super.getContext();
			this.componentManager = FragmentComponentManager.createContextWrapper(superContext, this);
			this.injectedFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	@Override
	public final Object generatedComponent() {
		// double-checked creation of the fragment's component manager
		if (this.fragmentComponentManager == null) {
			synchronized (this.lock) {
				if (this.fragmentComponentManager == null) {
					this.fragmentComponentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.fragmentComponentManager.generatedComponent();
	}
}
