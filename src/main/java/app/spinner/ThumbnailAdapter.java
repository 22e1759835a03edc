/*
 * Acts as both the RecyclerView adapter and the PowerSpinner data source for a list of named
 * items, each shown as a padded TextView row. setItems replaces the list and clears the selection.
 * onItemClick forwards to notifyItemSelected, which checks the position, stores it in index,
 * updates the spinner's text, and then tells the listener the old and new positions and items.
 */
package app.spinner;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.PowerSpinnerInterface;
import com.skydoves.powerspinner.PowerSpinnerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The album list of the image picker's spinner: one row per album name; a tap shows that album.
 */
public final class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailHolder> implements PowerSpinnerInterface<ThumbnailItem> {
    public final PowerSpinnerView spinnerView;
    public final ArrayList<ThumbnailItem> items = new ArrayList<>();
    /**
     * Holds -1 when nothing is selected. notifyItemSelected stores only positions inside items,
     * but setIndex stores any value unchecked.
     */
    public int index = -1;
    public OnSpinnerItemSelectedListener<ThumbnailItem> onSpinnerItemSelectedListener;

    public ThumbnailAdapter(PowerSpinnerView spinnerView) {
        this.spinnerView = spinnerView;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public PowerSpinnerView getSpinnerView() {
        return spinnerView;
    }

    @Override
    public OnSpinnerItemSelectedListener<ThumbnailItem> getOnSpinnerItemSelectedListener() {
        return onSpinnerItemSelectedListener;
    }

    @Override
    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<ThumbnailItem> listener) {
        this.onSpinnerItemSelectedListener = listener;
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        // Converts 12 dp to pixels and truncates the result: at density 2.0 this gives 24 px on
        // each side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        name.setPadding(pad, pad, pad, pad);
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder wires this adapter into the row's click listener.
        return new ThumbnailHolder(name, this);
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        holder.name.setText(items.get(position).name);
    }

    @Override
    public void setItems(List<? extends ThumbnailItem> list) {
        items.clear();
        items.addAll(list);
        // The old index would point into a different list, so the selection is cleared.
        index = -1;
        notifyDataSetChanged();
    }

    /** A row was tapped: it becomes the selected album. */
    public final void onItemClick(Integer position) {
        // Unboxing a null position throws NullPointerException.
        notifyItemSelected(position.intValue());
    }

    @Override
    public void notifyItemSelected(int position) {
        // Out-of-range positions, including -1 and every position of an empty list, are ignored
        // without a spinner update or callback.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Saved before it is overwritten so the listener can learn the previous selection.
        int oldIndex = index;
        index = position;
        spinnerView.notifyItemSelected(position, items.get(position).name);
        if (onSpinnerItemSelectedListener != null) {
            // The old item is null when nothing was selected or the old index no longer fits the
            // list. For example, a first pick of row 2 reports (-1, null, 2, items[2]).
            ThumbnailItem oldItem = oldIndex >= 0 && oldIndex < items.size() ? items.get(oldIndex) : null;
            onSpinnerItemSelectedListener.onItemSelected(oldIndex, oldItem, position, items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
