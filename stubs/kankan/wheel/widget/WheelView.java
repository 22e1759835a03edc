// Stand-in for the kankan wheel widget (android-wheel, not served by the registry; the project carries its
// adapters and scroller but not the view): plain code written from the project's callers.
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * A vertical wheel of items: shows the current item with one neighbour above and below; dragging
 * up or down by an item's height moves to the next or previous item.
 */
public class WheelView extends LinearLayout {
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private float dragStartY;
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        invalidateWheel(true);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        currentItem = Math.max(0, Math.min(count - 1, index));
        invalidateWheel(false);
    }

    /** Rebuilds the shown item views from the adapter. */
    public void invalidateWheel(boolean clearCaches) {
        removeAllViews();
        if (viewAdapter != null) {
            int count = viewAdapter.getItemsCount();
            for (int i = currentItem - 1; i <= currentItem + 1; i++) {
                View item = i >= 0 && i < count ? viewAdapter.getItem(i, null, this) : viewAdapter.getEmptyItem(null, this);
                if (item != null) {
                    item.setAlpha(i == currentItem ? 1f : 0.4f);
                    addView(item);
                }
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragStartY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            float step = Math.max(1, getChildAt(0).getHeight());
            int moved = (int) ((dragStartY - event.getY()) / step);
            if (moved != 0) {
                setCurrentItem(currentItem + moved);
                dragStartY = event.getY();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
