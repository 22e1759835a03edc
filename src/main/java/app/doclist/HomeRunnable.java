package app.doclist;

import android.view.View;

import app.binding2.FragmentDocListBinding;
import app.ui2.BaseBindingFragment;

public final class HomeRunnable implements Runnable {
    public final int action;
    public final DocListFragment fragment;

    public HomeRunnable(DocListFragment docListFragment, int action) {
        this.action = action;
        this.fragment = docListFragment;
    }

    /**
     * Action 0 calls viewPager.c(1, false). Any other value focuses searchEdit, which is the path
     * HomeActionLambda case 3 posts with a 400 ms delay.
     */
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                BaseBindingFragment baseFragment = this.fragment;
                fa.i.f(baseFragment, "this$0");
                ((FragmentDocListBinding) baseFragment.getBinding()).viewPager.c(1, false);
                break;
            default:
                DocListFragment docListFragment = this.fragment;
                fa.i.f(docListFragment, "this$0");
                // A null searchEdit reaches fa.i.l and a thrown exception instead of a skipped
                // focus.
                View searchView = docListFragment.searchEdit;
                if (searchView == null) {
                    fa.i.l("searchEdit");
                    throw null;
                }
                searchView.requestFocus();
                break;
        }
    }
}
