/*
 * Spinner adapter for feedback types that draws both the closed spinner and its drop-down rows
 * through one createView method. A row inflates its layout only when no view can be reused. It
 * then shows the item's content text, colored by whether the item is selected.
 */
package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvozo.data.model.TypeFeedback;
import com.torvozo.ui.setting.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TypeFeedbackAdapter extends ArrayAdapter {

    /**
     * The same list handed to the superclass; rows read items through getItem rather than this
     * field.
     */
    public final ArrayList types;

    public TypeFeedbackAdapter(FeedbackActivity feedbackActivity, ArrayList objects) {
        super(feedbackActivity, 0, objects);
        Intrinsics.checkNotNullParameter(objects, "objects");
        this.types = objects;
    }

    public final View createView(int i, View view, ViewGroup viewGroup) {
        TypeFeedback item = (TypeFeedback) getItem(i);
        // A recycled convertView is reused as-is; only a null one triggers inflation.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(2131558547, viewGroup, false);
        }
        // A null item leaves the view's earlier text and color untouched, which matters when the
        // view was recycled.
        if (item != null) {
            TextView textView = (TextView) view.findViewById(2131363645);
            textView.setText(item.getContent());
            // the selected type gets its own text color
            if (item.isSelect()) {
                textView.setTextColor(ContextCompat.getColor(getContext(), 2131100223));
            } else {
                textView.setTextColor(ContextCompat.getColor(getContext(), 2131100489));
            }
        }
        Intrinsics.checkNotNull(view);
        return view;
    }

    @Override // android.widget.ArrayAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return createView(i, view, viewGroup);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return createView(i, view, viewGroup);
    }
}
