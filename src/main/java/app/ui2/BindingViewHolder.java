/*
 * Holds a row's view binding, uses the binding's root as the holder's item view, and caches the
 * root's context at construction.
 */
package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Generic {@link RecyclerView.ViewHolder} wrapping a view binding.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public final Context context;

    public BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }
}
