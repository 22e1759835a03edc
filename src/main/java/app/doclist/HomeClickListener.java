/*
 * Click handler for the document list fragment with three behaviours chosen by action. 0 sets
 * adsEnabledLive to TRUE, 1 forwards to the activity's back handling, and any other value clears
 * the search text.
 */
package app.doclist;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Any value other than 0 or 1 takes the search-clearing branch.
     */
    public final int action;
    public final DocListFragment fragment;

    public HomeClickListener(DocListFragment docListFragment, int action) {
        this.action = action;
        this.fragment = docListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DocListFragment docListFragment = this.fragment;
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                // While adsEnabledLive holds TRUE, HomeCallbacks.onRefresh skips scanning and just
                // finishes the refresh.
                docListFragment.getFilterViewModel().adsEnabledLive.setValue(Boolean.TRUE);
                break;
            case 1:
                DocListFragment docListFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(docListFragment2, "this$0");
                docListFragment2.getMainActivity().onBackPressed();
                break;
            default:
                DocListFragment docListFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(docListFragment3, "this$0");
                // A null searchEdit reaches Intrinsics.throwUninitializedPropertyAccessException and a thrown exception instead of being
                // skipped.
                TextView textView = docListFragment3.searchEdit;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
                // Only the text is cleared. Search stays open, and no view visibility changes
                // here.
                textView.setText((CharSequence) "");
                break;
        }
    }
}
