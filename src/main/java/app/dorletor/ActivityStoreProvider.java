/*
 * Lazily supplies one of three view-model objects taken from the activity that hosts a
 * DocListFragment. Kind 0 yields its ViewModelStore, kind 1 its default CreationExtras, and any
 * other kind its default ViewModelProvider.Factory. DocListFragment passes one instance of each
 * kind to createViewModelLazy, so its PrefsViewModel lives in the activity's store rather than the
 * fragment's.
 */
package app.dorletor;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

// Supplies the host activity's view model store, creation extras and factory, selected by kind.
public final class ActivityStoreProvider extends Lambda implements Function0 {
    /**
     * Chooses which object invoke returns; every value other than 0 and 1 falls through to the
     * factory branch.
     */
    public final int kind;
    public final DocListFragment fragment;

    /**
     * super(0) declares arity zero for the Kotlin function type.
     */
    public ActivityStoreProvider(DocListFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DocListFragment this$0 = this.fragment;
                // requireActivity throws if the fragment is not attached to an activity, so the
                // view-model lazy that calls this must not be read before attach or after detach.
                ViewModelStore viewModelStore = this$0.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                DocListFragment this$02 = this.fragment;
                CreationExtras defaultViewModelCreationExtras = this$02.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                DocListFragment this$03 = this.fragment;
                ViewModelProvider.Factory defaultViewModelProviderFactory = this$03.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
