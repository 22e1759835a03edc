/*
 * Supplies one of three view-model pieces from the activity hosting a HomeFragment, chosen by a
 * kind number fixed at construction. Each call reads requireActivity() afresh, so it throws if the
 * fragment is detached at that moment.
 */
package app.tool;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final HomeFragment fragment;

    public FragmentViewModelStoreSupplier(HomeFragment homeFragment, int i) {
        // Arity zero tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields the activity's ViewModelStore and 1 its default CreationExtras. Every
        // other value, such as 2, yields the default ViewModelProvider.Factory.
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                ViewModelStore viewModelStore = homeFragment.requireActivity().getViewModelStore();
                // A null store fails here with the named expression instead of failing later, away
                // from its source.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                HomeFragment homeFragment2 = this.fragment;
                CreationExtras defaultViewModelCreationExtras = homeFragment2.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                HomeFragment homeFragment3 = this.fragment;
                ViewModelProvider.Factory defaultViewModelProviderFactory = homeFragment3.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
