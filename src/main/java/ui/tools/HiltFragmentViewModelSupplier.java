/*
 * Supplies by kind what the lazy view model of DocFileListFragmentAlt needs, all from the host
 * activity: 0 gives the ViewModelStore, 1 the default CreationExtras, and any other value the
 * default ViewModelProvider.Factory. Taking the store from the activity scopes the view model to
 * the activity, so other fragments of that activity get the same instance.
 */
package ui.tools;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HiltFragmentViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final DocFileListFragmentAlt fragment;

    public HiltFragmentViewModelSupplier(DocFileListFragmentAlt docFileListFragmentAlt, int i) {
        super(0);
        this.kind = i;
        this.fragment = docFileListFragmentAlt;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so invoke
        // must only run while it is attached; each branch also asserts that the platform getter
        // returned non-null.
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
