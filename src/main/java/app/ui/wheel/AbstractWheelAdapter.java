/*
 * Base adapter for a wheel picker that shows each item as a single-line TextView. Subclasses
 * supply getItemText and getItemsCount. getItem checks the index, reuses or creates a TextView,
 * sets the item text and then calls styleTextView, which subclasses may override to restyle after
 * the base styling. The type field picks a switch branch in every method, but both branches run
 * identical code. Data-set observers are kept in a list that is created on first registration.
 */
package app.ui.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public abstract class AbstractWheelAdapter implements WheelAdapter, WheelViewAdapter {
    /**
     * Null until the first observer registers; unregistering copes with the null list.
     */
    public LinkedList observers;

    // Selects one of two variants; both behave the same.
    public final int type;

    /**
     * Default color set by the constructor and applied to every item view by styleTextView; it is
     * public, so callers can change it before views are built.
     */
    public int textColor;

    /**
     * Passed to TextView.setTextSize, which reads it in scaled pixels, so 24 follows the user's
     * font-size setting.
     */
    public int textSize;

    public final Context context;

    /**
     * Both branches store the same color, size and context, so type 1 and any other value build
     * identical adapters.
     */
    public AbstractWheelAdapter(Context context, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.textColor = -15724528;
                this.textSize = 24;
                this.context = context;
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
                break;
            default:
                this.textColor = -15724528;
                this.textSize = 24;
                this.context = context;
                LayoutInflater layoutInflater2 = (LayoutInflater) context.getSystemService("layout_inflater");
                break;
        }
    }

    /**
     * Gravity 17 is Gravity.CENTER and typeface style 0 is normal. The color is reset on every
     * call, so a recycled view that a subclass recolored goes back to textColor before the
     * subclass applies its own change.
     */
    public void styleTextView(TextView textView) {
        switch (this.type) {
            case 0:
                textView.setTextColor(this.textColor);
                textView.setGravity(17);
                textView.setTextSize(this.textSize);
                textView.setLines(1);
                textView.setTypeface(Typeface.SANS_SERIF, 0);
                break;
            default:
                textView.setTextColor(this.textColor);
                textView.setGravity(17);
                textView.setTextSize(this.textSize);
                textView.setLines(1);
                textView.setTypeface(Typeface.SANS_SERIF, 0);
                break;
        }
    }

    public abstract CharSequence getItemText(int index);

    /**
     * Returns the view passed in unchanged, or null when none is given, so empty slots only ever
     * reuse a caller's view.
     */
    @Override // app.ui.wheel.WheelAdapter
    public final View getEmptyItem(View view, ViewGroup viewGroup) {
        switch (this.type) {
            case 0:
                if (view == null) {
                    return null;
                    }
                return view;
            default:
                if (view == null) {
                    return null;
                    }
                return view;
        }
    }

    @Override // app.ui.wheel.WheelAdapter
    public final View getItem(int index, View view, ViewGroup viewGroup) {
        switch (this.type) {
            case 0:
                // Out-of-range indexes return null. With 3 items, for example, -1 and 3 both give
                // null.
                if (index < 0 || index >= getItemsCount()) {
                    return null;
                    }
                if (view == null) {
                    // Creates a TextView when there is no view to recycle.
                    view = new TextView(this.context);
                    }
                TextView textView = null;
                try {
                    // A recycled view that is not a TextView leaves textView null, so it is
                    // returned as is, with no text set and no styling.
                    if (view instanceof TextView) {
                        TextView textView2 = (TextView) view;
                        textView = textView2;
                        }
                } catch (ClassCastException e) {
                    Log.e("AbstractWheelAdapter", "You must supply a resource ID for a TextView");
                    throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
                    }
                if (textView != null) {
                    CharSequence itemText = getItemText(index);
                    // Null text becomes an empty string, so a recycled view never keeps an earlier
                    // item's text.
                    if (itemText == null) {
                        itemText = "";
                        }
                    textView.setText(itemText);
                    // Styling runs after setText because overrides of styleTextView may read the
                    // text they are styling.
                    styleTextView(textView);
                    }
                return view;
            default:
                if (index < 0 || index >= getItemsCount()) {
                    return null;
                    }
                if (view == null) {
                    view = new TextView(this.context);
                    }
                TextView textView3 = null;
                try {
                    if (view instanceof TextView) {
                        TextView textView4 = (TextView) view;
                        textView3 = textView4;
                        }
                } catch (ClassCastException e) {
                    Log.e("AbstractWheelAdapter", "You must supply a resource ID for a TextView");
                    throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
                    }
                if (textView3 != null) {
                    CharSequence itemText2 = getItemText(index);
                    if (itemText2 == null) {
                        itemText2 = "";
                        }
                    textView3.setText(itemText2);
                    styleTextView(textView3);
                    }
                return view;
            }
    }

    @Override // app.ui.wheel.WheelAdapter
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        switch (this.type) {
            case 0:
                if (this.observers == null) {
                    // LinkedList keeps duplicates, so an observer registered twice is held twice.
                    this.observers = new LinkedList();
                    }
                this.observers.add(dataSetObserver);
                break;
            default:
                if (this.observers == null) {
                    this.observers = new LinkedList();
                    }
                this.observers.add(dataSetObserver);
                break;
            }
    }

    @Override // app.ui.wheel.WheelAdapter
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        switch (this.type) {
            case 0:
                LinkedList linkedList = this.observers;
                if (linkedList != null) {
                    // remove drops only one occurrence of the observer.
                    linkedList.remove(dataSetObserver);
                    }
                break;
            default:
                LinkedList linkedList2 = this.observers;
                if (linkedList2 != null) {
                    linkedList2.remove(dataSetObserver);
                    }
                break;
            }
    }
}
