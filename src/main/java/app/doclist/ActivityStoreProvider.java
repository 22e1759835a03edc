/*
 * Hands DocListFragment objects from its host activity by selector: the view model store, the
 * default creation extras or the default factory. Any further selector returns the fragment
 * itself. The first three let view models live in the activity's scope and be shared across
 * fragments. Those three branches call requireActivity(), so they throw if the fragment is
 * detached.
 */
package app.doclist;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final int type;

    public final DocListFragment fragment;

    /**
     * Selector 0 returns the store, 1 the extras and 2 the factory; 3 or any other value returns
     * the fragment.
     */
    public ActivityStoreProvider(DocListFragment fragment, int i) {
        super(0);
        this.type = i;
        this.fragment = fragment;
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
            case 2: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            // Returns the fragment, not an activity object, so callers get a fragment-scoped owner
            // here.
            default:
                return this.fragment;
        }
    }
}
