/*
 * Supplies, by kind, a view-model producer taken from the activity itself, for an activity-scoped
 * view model: 0 the default factory, 1 the ViewModelStore, any other kind the default
 * CreationExtras.
 */
package app.ui.split;

import androidx.lifecycle.ViewModelStore;

import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class SplitActivityViewModelLambda extends Lambda implements Function0 {
    public final int kind;
    public final SplitActivity activity;

    public SplitActivityViewModelLambda(SplitActivity splitActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = splitActivity;
    }

    @Override
    public final Object invoke() {
        // The kind numbering differs from FragmentViewModelLambda, where 0 is the store and the
        // factory is the default case, so kinds cannot be swapped between the two.
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
