/*
 * Kotlin one-argument callback that FilterBottomDialog can use as a click handler taking the
 * clicked View; the constructor's int fixes which of two behaviours invoke runs, and both end by
 * dismissing the dialog.
 */
package app.documents;

import android.view.View;

import com.torvozo.data.model.Filter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickCallback
implements Function1 {
    // 0 applies the filter before closing, anything else only closes the dialog.
    public final int action;
    public final FilterBottomDialog dialog;

    public ClickCallback(FilterBottomDialog filterBottomDialog, int n) {
        action = n;
        dialog = filterBottomDialog;
    }

    @Override
    public final Object invoke(Object object) {
        // Case 0 is an empty label that leaves the switch for the apply path below; every other
        // value, negatives included, takes the default branch.
        switch (action) {
            default: {
                FilterBottomDialog filterBottomDialog = (FilterBottomDialog)dialog;
                View view = (View)object;
                Intrinsics.checkNotNullParameter((Object)filterBottomDialog, (String)"this$0");
                Intrinsics.checkNotNullParameter((Object)view, (String)"it");
                filterBottomDialog.dismiss();
                return Unit.INSTANCE;
            }
            case 0:
        }
        FilterBottomDialog filterBottomDialog = (FilterBottomDialog)dialog;
        View view = (View)object;
        Intrinsics.checkNotNullParameter((Object)filterBottomDialog, (String)"this$0");
        Intrinsics.checkNotNullParameter((Object)view, (String)"it");
        // With no listener set, the edited filter is dropped and the dialog still closes.
        if (filterBottomDialog.listener != null) {
            filterBottomDialog.listener.applyFilter((Filter)filterBottomDialog.filter);
        }
        filterBottomDialog.dismiss();
        return Unit.INSTANCE;
    }
}
