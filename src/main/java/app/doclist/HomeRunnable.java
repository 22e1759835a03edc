package app.doclist;

import android.view.View;

import app.binding2.FragmentDocListBinding;
import app.ui2.BaseBindingFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeRunnable implements Runnable {
    public final int action;
    public final DocListFragment fragment;

    public HomeRunnable(DocListFragment docListFragment, int action) {
        this.action = action;
        this.fragment = docListFragment;
    }

    /**
     * Action 0 calls viewPager.setCurrentItem(1, false). Any other value focuses searchEdit, which is the path
     * HomeActionLambda case 3 posts with a 400 ms delay.
     */
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                BaseBindingFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((FragmentDocListBinding) baseFragment.getBinding()).viewPager.setCurrentItem(1, false);
                break;
            default:
                DocListFragment docListFragment = this.fragment;
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                // A null searchEdit reaches Intrinsics.throwUninitializedPropertyAccessException and a thrown exception instead of a skipped
                // focus.
                View searchView = docListFragment.searchEdit;
                if (searchView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
                searchView.requestFocus();
                break;
        }
    }
}
