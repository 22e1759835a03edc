package app.search;

import android.view.View;

import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedPdfActivity;

import app.binding2.SearchScannedPdfBinding;

/**
 * Shared listener for the back and clear buttons of the PDF search screen. The mode is fixed for
 * each instance.
 */
public final class PdfSearchClickListener implements View.OnClickListener {
    // Selects which action this listener runs: 0 is the back button, anything else clears the search.
    public final int mode;
    public final SearchScannedPdfActivity activity;

    public PdfSearchClickListener(SearchScannedPdfActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchScannedPdfActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultIndex = SearchScannedPdfActivity.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // While the search field is focused, back clears the search instead of leaving.
                if (((SearchScannedPdfBinding) activity.getViewBinding()).searchInput.hasFocus()) {
                    activity.clearSearch();
                    return;
                } else {
                    // Back with an unfocused field finishes the activity directly instead of going
                    // through a separate back handler.
                    activity.finish();
                    return;
                }
            default:
                int defaultIndex2 = SearchScannedPdfActivity.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The clear button clears the search whether or not the field has focus.
                activity.clearSearch();
                return;
        }
    }
}
