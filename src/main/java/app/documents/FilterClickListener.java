/*
 * Click handler for FilterBottomDialog's sort controls: each instance edits the dialog's shared
 * filter in place, changing either the sort key or the direction, then calls updateFilterState so
 * the dialog redraws; nothing reaches the FilterListener until ClickCallback's apply action runs.
 */
package app.documents;

import android.view.View;

import com.torvozo.data.model.Filter;
import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements android.view.View.OnClickListener {
    // 0-3 pick the sort key, 4 sorts ascending, anything else descending.
    public final int action;
    /**
     * Dialog whose filter is mutated; the null check in each branch throws if it was built with
     * null.
     */
    public final FilterBottomDialog dialog;

    public FilterClickListener(FilterBottomDialog filterBottomDialog, int n) {
        action = n;
        dialog = filterBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        // Each case calls a single setter, so choosing a key here does not itself touch the
        // direction; action 2 followed by action 4 calls setType(TIME) then setSort(ASC).
        switch (action) {
            case 0: {
                FilterBottomDialog filterBottomDialog = this.dialog;
                Intrinsics.checkNotNullParameter((Object)filterBottomDialog, (String)"this$0");
                filterBottomDialog.filter.setType(Filter.Type.FAVORITE_TIME);
                filterBottomDialog.updateFilterState();
                return;
            }
            case 1: {
                FilterBottomDialog filterBottomDialog = this.dialog;
                Intrinsics.checkNotNullParameter((Object)filterBottomDialog, (String)"this$0");
                filterBottomDialog.filter.setType(Filter.Type.FILE_NAME);
                filterBottomDialog.updateFilterState();
                return;
            }
            case 2: {
                FilterBottomDialog filterBottomDialog = this.dialog;
                Intrinsics.checkNotNullParameter((Object)filterBottomDialog, (String)"this$0");
                filterBottomDialog.filter.setType(Filter.Type.TIME);
                filterBottomDialog.updateFilterState();
                return;
            }
            case 3: {
                FilterBottomDialog filterBottomDialog = this.dialog;
                Intrinsics.checkNotNullParameter((Object)filterBottomDialog, (String)"this$0");
                filterBottomDialog.filter.setType(Filter.Type.SIZE);
                filterBottomDialog.updateFilterState();
                return;
            }
            case 4: {
                FilterBottomDialog filterBottomDialog = this.dialog;
                Intrinsics.checkNotNullParameter((Object)filterBottomDialog, (String)"this$0");
                filterBottomDialog.filter.setSort(Filter.Sort.ASC);
                filterBottomDialog.updateFilterState();
                return;
            }
        }
        // There is no default label: any action outside 0 to 4, such as 5 or -1, lands here and
        // sets descending order.
        FilterBottomDialog filterBottomDialog = this.dialog;
        Intrinsics.checkNotNullParameter((Object)filterBottomDialog, (String)"this$0");
        filterBottomDialog.filter.setSort(Filter.Sort.DES);
        filterBottomDialog.updateFilterState();
    }
}
