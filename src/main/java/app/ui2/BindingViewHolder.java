package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Generic {@link RecyclerView.ViewHolder} wrapping a view binding.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final d1.a_2 binding;
    public final Context context;

    public BindingViewHolder(d1.a_2 binding) {
        // The binding's root becomes the item view, and the context is read once from that same
        // root.
        super(binding.b());
        this.binding = binding;
        this.context = binding.b().getContext();
    }
}
