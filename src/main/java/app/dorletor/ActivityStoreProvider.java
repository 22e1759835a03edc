package app.dorletor;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import ea.a_2;

import fa.j_2;

// Supplies the host activity's view model store, creation extras and factory, selected by kind.
public final class ActivityStoreProvider extends j_2 implements a_2 {
    /**
     * 0 returns the activity's store, 1 its creation extras, any other value its factory. The view
     * model is therefore scoped to the activity and shared with it.
     */
    public final int kind;
    public final DocListFragment fragment;

    public ActivityStoreProvider(DocListFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object i() {
        switch (this.kind) {
            case 0:
                DocListFragment this$0 = this.fragment;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this must only run after attach.
                ViewModelStore viewModelStore = this$0.requireActivity().getViewModelStore();
                fa.i.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                DocListFragment this$02 = this.fragment;
                H0.b_2 defaultViewModelCreationExtras = this$02.requireActivity().getDefaultViewModelCreationExtras();
                fa.i.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                DocListFragment this$03 = this.fragment;
                ViewModelProvider.Factory defaultViewModelProviderFactory = this$03.requireActivity().getDefaultViewModelProviderFactory();
                fa.i.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
