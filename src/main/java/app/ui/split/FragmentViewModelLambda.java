/*
 * Supplies, by kind, one of the three producers a fragment view-model lazy needs: 0 gives the
 * ViewModelStore, 1 the default CreationExtras, and any other kind the default factory. Each is
 * read from the fragment's host activity, so the view model is shared with that activity.
 */
package app.ui.split;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class FragmentViewModelLambda extends Lambda implements Function0 {
    public final int kind;
    public final FolderPickerFragment fragment;

    public FragmentViewModelLambda(FolderPickerFragment folderPickerFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = folderPickerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is detached, so
                // these producers only work once it is attached.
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
