/*
 * Supplies, as a no-argument function, one of the three pieces an activity-scoped ViewModel lazy
 * needs from the fragment's host activity. Kind 0 yields the activity's ViewModelStore, kind 1 its
 * default creation extras, and any other kind its default factory. ImageSelectionFragment builds
 * one of each, so its ImageGroupViewModel lives in the activity's store.
 */
package app.scanresult;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelProvider extends Lambda implements Function0 {
	public final int kind;
	public final ImageSelectionFragment fragment;

	public ActivityViewModelProvider(app.scanresult.ImageSelectionFragment imageSelectionFragment, int i) {
		super(0);
		this.kind = i;
		this.fragment = imageSelectionFragment;
	}
	@Override
	public final Object invoke() {
		// Each branch calls requireActivity, which throws IllegalStateException when the fragment
		// is not attached, so these producers can only run while it is.
		switch (this.kind) {
			case 0:
				ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
				return viewModelStore;
			case 1:
				CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
				return defaultViewModelCreationExtras;
			default:
				ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
				return defaultViewModelProviderFactory;
		}
	}
}
