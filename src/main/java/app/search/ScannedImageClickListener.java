/*
 * Routes a click on the image search screen to one of two activity actions, chosen by the mode
 * fixed at construction: 0 calls handleBack, and any other value calls clearSearch.
 */
package app.search;

import android.view.View;

import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedImageActivity;

public final class ScannedImageClickListener implements View.OnClickListener {
    // Selects which action this listener runs: 0 goes back, anything else clears the search.
    public final int mode;

    public final SearchScannedImageActivity activity;

    public ScannedImageClickListener(SearchScannedImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchScannedImageActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultIndex = SearchScannedImageActivity.defaultIndex;
                // The null check labels the activity "this$0" and throws if the listener was built
                // with a null activity, before either action runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.handleBack();
                return;
            default:
                int defaultIndex2 = SearchScannedImageActivity.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.clearSearch();
                return;
        }
    }
}
