/*
 * Supplies one of three view-model pieces, all taken from the activity that hosts a
 * ToolDetailFragment, chosen by a kind number fixed at construction. Each call reads
 * requireActivity() again, so it throws if the fragment is not attached when invoked.
 */
package app.tool;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final ToolDetailFragment activity;

    public ActivityViewModelStoreSupplier(ToolDetailFragment toolDetailFragment, int i) {
        // Zero is the arity given to the Kotlin Lambda base, matching the no-argument invoke.
        super(0);
        this.kind = i;
        this.activity = toolDetailFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the activity's ViewModelStore and 1 its default CreationExtras. Any other
        // value, for example 2 or -1, falls to the default branch and returns the default
        // ViewModelProvider.Factory.
        switch (this.kind) {
            case 0:
                ToolDetailFragment toolDetailFragment = this.activity;
                ViewModelStore viewModelStore = toolDetailFragment.requireActivity().getViewModelStore();
                // The check fails at once, naming the expression, rather than passing a null store
                // on.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                ToolDetailFragment toolDetailFragment2 = this.activity;
                CreationExtras defaultViewModelCreationExtras = toolDetailFragment2.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ToolDetailFragment toolDetailFragment3 = this.activity;
                ViewModelProvider.Factory defaultViewModelProviderFactory = toolDetailFragment3.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
