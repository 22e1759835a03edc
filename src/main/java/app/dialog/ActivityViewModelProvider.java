/*
 * A zero-argument function that, on each invoke, reads one object from the host activity of its
 * owning ConvertProgressDialog, picked by kind. ConvertProgressDialog passes three instances, with
 * kinds 0, 1 and 2, to createViewModelLazy, so its view model comes from the activity's store,
 * extras and factory rather than from the dialog's own.
 */
package app.dialog;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the host activity's ViewModel store, creation extras or factory, chosen by kind.
public final class ActivityViewModelProvider extends Lambda implements Function0 {
    /**
     * Picks the branch in invoke: 0 gives the ViewModelStore, 1 the creation extras, and every
     * other value, 2 included, the factory.
     */
    public final int kind;
    public final ConvertProgressDialog owner;

    public ActivityViewModelProvider(ConvertProgressDialog owner, int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the dialog is not attached, so
                // invoke must only run while it is attached to an activity.
                ViewModelStore viewModelStore = this.owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.owner.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            // Reached for kind 2 and for any kind other than 0 or 1.
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
