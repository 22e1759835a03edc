/*
 * Returns one of three objects from the fragment's host activity: its view model store, its
 * default creation extras or its default view model factory. The selector given at construction
 * picks which one. Supplying these lets view models be scoped to the activity and shared with
 * other fragments, instead of being scoped to this fragment. Every branch goes through
 * requireActivity(), so the function must only run while the fragment is attached.
 */
package app.doclist;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final int type;

    public final DocListFragment2 fragment;

    /**
     * Selector 0 returns the store, 1 returns the creation extras, and any other value returns the
     * factory.
     */
    public ActivityFactoryProvider(DocListFragment2 docListFragment2, int i) {
        super(0);
        this.type = i;
        this.fragment = docListFragment2;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            case 1: {
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
            // Reached for 2 and for every other selector outside 0 and 1.
            default: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
    }
}
