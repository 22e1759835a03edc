/*
 * Lazily supplies one of three objects from the fragment's host activity, chosen by caseIndex: its
 * ViewModelStore, its default CreationExtras or its default ViewModelProvider.Factory. Cases 0 and
 * 3 return the store, 1 and 4 the extras, and 2 and every other index the factory, so two
 * independent triples of suppliers can be built from this one class. Each call reads the activity
 * afresh rather than caching the result, so the fragment must be attached whenever invoke runs.
 */
package app.fragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityViewModelSupplier extends Lambda implements Function0 {
    /**
     * Fixed at construction and never range-checked, so any index above 4 takes the factory
     * branch.
     */
    public final int caseIndex;
    public final ToolsFragment fragment;

    public ActivityViewModelSupplier(ToolsFragment toolsFragment, int i) {
        // Arity 0 matches the Function0 contract, since invoke takes no argument.
        super(0);
        this.caseIndex = i;
        this.fragment = toolsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment has no host
                // activity, so this supplier must not run before attach or after detach; each
                // checkNotNullExpressionValue throws if the activity returns null.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 3:
                ViewModelStore viewModelStore2 = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "requireActivity().viewModelStore");
                return viewModelStore2;
            case 4:
                CreationExtras defaultViewModelCreationExtras2 = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras2, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras2;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
        }
    }
}
