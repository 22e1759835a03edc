/*
 * Generic list adapter in which subclasses supply createBinding to inflate a row and bindItem to
 * fill it. onCreateViewHolder wraps each binding in a BindingViewHolder. onBindViewHolder unwraps
 * it and hands the item, position and root context to bindItem. When clicks are enabled, it then
 * wires the row root to itemClickListener. setItems replaces the whole list and redraws every row.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBinding;

/**
 * Generic {@link RecyclerView.Adapter} backed by an item list and a view binding per item.
 */
public abstract class BaseBindingAdapter extends RecyclerView.Adapter {

    public final List items;

    /** Whether item views get a click listener. */
    public final boolean clickEnabled;

    /**
     * Starts as a no-op, so a row tapped before a listener is set still has something to call. It
     * receives the item, the row binding and the position.
     */
    public Function3 itemClickListener = new NoOpBindingAction(0);

    /**
     * Worked example: flags 2 or 3 turn row clicks off, while flags 0 or 1 keep them on.
     */
    public BaseBindingAdapter(int flags) {
        this.items = new ArrayList();
        // bit 2 of flags turns the item click listener off
        this.clickEnabled = (flags & 2) == 0;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Object item = this.items.get(position);
        ViewBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();
        bindItem(binding, item, position, context);
        if (this.clickEnabled) {
            View root = binding.getRoot();
            // The item is read from the list when the tap happens, at the position captured during
            // this bind.
            com.bumptech.glide.AppHelpers.onClick(root, view -> this.itemClickListener.invoke(this.items.get(position), holder.binding, position));
        }
    }

    public abstract void bindItem(ViewBinding binding, Object item, int position, Context context);

    public abstract ViewBinding createBinding(ViewGroup parent);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(createBinding(parent));
    }

    public final void setItems(ArrayList dataList) {
        // Copying first keeps setItems working when it is given the adapter's own list. Without
        // the copy, clear would empty that source before addAll ran.
        ArrayList arrayList = new ArrayList(dataList);
        this.items.clear();
        this.items.addAll(arrayList);
        notifyDataSetChanged();
    }
}
