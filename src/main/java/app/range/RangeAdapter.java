/*
 * Shows an editable list of Range rows, each with start and end fields, a name label and a delete
 * icon. The adapter owns the items list. RangeViewHolder's text watchers write edits straight back
 * into it, and RangeViewHolder.isValidRange reads limit and allowSame from here to decide when the
 * invalid message shows. Deletion is handed to the listener, which gets the Range itself rather
 * than a position.
 */
package app.range;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.data.model.Range;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class RangeAdapter extends RecyclerView.Adapter {
    public final int limit;
    public final boolean allowSame;
    public final Function1 listener;
    public final ArrayList items;

    public RangeAdapter(int limit, boolean allowSame, Function1 listener) {
        this.limit = limit;
        this.allowSame = allowSame;
        this.listener = listener;
        this.items = new ArrayList();
    }

    public final void setItems(ArrayList dataList) {
        // The input is copied first because dataList may be this.items itself, and clearing before
        // copying would then empty both.
        ArrayList arrayList = new ArrayList(dataList);
        this.items.clear();
        this.items.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RangeViewHolder rangeViewHolder = (RangeViewHolder) holder;
        Range range = (Range) this.items.get(i);
        // Setting text below fires the row's watchers, which store the value back at this
        // position; a start or end of 0 is shown as an empty field, and the watchers turn an empty
        // field back into 0, so rebinding leaves the Range unchanged.
        rangeViewHolder.fromEdit.clearFocus();
        rangeViewHolder.endEdit.clearFocus();
        if (range.getStartIndex() == 0) {
            rangeViewHolder.fromEdit.getText().clear();
        } else {
            rangeViewHolder.fromEdit.setText(String.valueOf(range.getStartIndex()));
        }
        if (range.getEndIndex() == 0) {
            rangeViewHolder.endEdit.getText().clear();
        } else {
            rangeViewHolder.endEdit.setText(String.valueOf(range.getEndIndex()));
        }
        String name = range.getName();
        TextView tvLabel = rangeViewHolder.label;
        tvLabel.setText(name);
        ImageView ivDelete = rangeViewHolder.deleteIcon;
        // The first row's delete icon is hidden, so only later rows offer deletion.
        if (i == 0) {
            com.bumptech.glide.AppHelpers.invisible(ivDelete);
        } else {
            com.bumptech.glide.AppHelpers.visible(ivDelete);
        }
        com.bumptech.glide.AppHelpers.onClick(ivDelete, view -> this.listener.invoke(range));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_range, parent, false);
        return new RangeViewHolder(this, inflate);
    }
}
