package app.ui.split;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import ea.a_2;

import fa.i;
import fa.j_2;

/**
 * One class supplies three values, chosen by kind. All of them come from the host activity, so a
 * view model built with them is shared with the activity rather than owned by the fragment.
 */
public final class FragmentViewModelLambda extends j_2 implements a_2 {
    public final int kind;
    public final FolderPickerFragment fragment;

    public FragmentViewModelLambda(FolderPickerFragment folderPickerFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = folderPickerFragment;
    }

    @Override
    public final Object i() {
        // 0 gives the store, 1 the creation extras, any other value the factory. Callers must pass
        // kinds in the order their consumer expects.
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                i.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                H0.b_2 defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                i.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                i.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
