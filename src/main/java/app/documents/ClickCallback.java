package app.documents;

import android.view.View;

import com.torvozo.data.model.Filter;

/**
 * Runs with the clicked view as its argument. Every action code ends by dismissing the dialog.
 */
public final class ClickCallback
implements ea.l_2 {
    // 0 applies the filter before closing, anything else only closes the dialog.
    public final int action;
    public final FilterBottomDialog dialog;

    public ClickCallback(FilterBottomDialog filterBottomDialog, int n) {
        action = n;
        dialog = filterBottomDialog;
    }

    @Override
    public final Object f(Object object) {
        switch (action) {
            default: {
                FilterBottomDialog filterBottomDialog = (FilterBottomDialog)dialog;
                View view = (View)object;
                fa.i.f((Object)filterBottomDialog, (String)"this$0");
                fa.i.f((Object)view, (String)"it");
                filterBottomDialog.dismiss();
                return S9.m_2.a;
            }
            case 0:
        }
        FilterBottomDialog filterBottomDialog = (FilterBottomDialog)dialog;
        View view = (View)object;
        fa.i.f((Object)filterBottomDialog, (String)"this$0");
        fa.i.f((Object)view, (String)"it");
        // With no listener set, action 0 still closes the sheet, but the chosen filter is not
        // passed on.
        if (filterBottomDialog.listener != null) {
            filterBottomDialog.listener.applyFilter((Filter)filterBottomDialog.filter);
        }
        filterBottomDialog.dismiss();
        return S9.m_2.a;
    }
}
