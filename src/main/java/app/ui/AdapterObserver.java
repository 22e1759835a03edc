/*
 * Forwards an adapter's change and invalidation callbacks to one widget, picked by the type code
 * given at construction. The target is cast on every callback, so the type and the target's class
 * must agree or a ClassCastException is thrown. On a change, list popups are re-shown only while
 * open, wheel views are invalidated with false, and cursor adapters pass the notice on. On
 * invalidation, popups are dismissed and wheels are invalidated with true.
 */
package app.ui;

import adapter.AdapterHost;

import android.database.DataSetObserver;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.wheelview.WheelViewS;
import com.rd.PageIndicatorView;

import kankan.wheel.widget.WheelView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.cursoradapter.widget.CursorAdapter;

public final class AdapterObserver extends DataSetObserver {
    // Selects which kind of target this observer updates
    public final int type;
    public final Object target;

    public AdapterObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        switch (this.type) {
            case 0:
                ((PageIndicatorView) this.target).h();
                return;
            case 1:
                // Calling show() again on an open popup makes it re-measure for the new data; a
                // closed popup is left closed.
                ListPopupWindow popupList = (ListPopupWindow) this.target;
                if (popupList.isShowing()) {
                    popupList.show();
                    return;
                }
                return;
            case 2:
                ((AdapterHost) this.target).refresh();
                return;
            case 3:
                ((WheelView) this.target).invalidateWheel(false);
                return;
            case 4:
                ListPopupWindow popupWindow = (ListPopupWindow) this.target;
                if (popupWindow.isShowing()) {
                    popupWindow.show();
                    return;
                }
                return;
            case 5:
                // TabLayout repopulates its tabs from its pager adapter itself.
                return;
            case 6:
                CursorAdapter adapter = (CursorAdapter) this.target;
                // CursorAdapter keeps its own valid flag; listeners are notified of the new state.
                adapter.notifyDataSetChanged();
                return;
            // Every type other than 0 to 6 is treated as a WheelViewS here, whereas onInvalidated
            // handles WheelViewS only for type 7.
            default:
                ((WheelViewS) this.target).invalidateWheel(false);
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public void onInvalidated() {
        switch (this.type) {
            // Type 0 and any type without a case fall back to the base behaviour.
            case 0:
            default:
                super.onInvalidated();
                return;
            case 1:
                ((ListPopupWindow) this.target).dismiss();
                return;
            case 2:
                ((AdapterHost) this.target).refresh();
                return;
            case 3:
                ((WheelView) this.target).invalidateWheel(true);
                return;
            case 4:
                ((ListPopupWindow) this.target).dismiss();
                return;
            case 5:
                return;
            case 6:
                CursorAdapter adapter = (CursorAdapter) this.target;
                adapter.notifyDataSetInvalidated();
                return;
            case 7:
                ((WheelViewS) this.target).invalidateWheel(true);
                return;
        }
    }
}
