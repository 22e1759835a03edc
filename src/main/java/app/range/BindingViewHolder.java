/*
 * Wraps a CardThumbBinding as a RecyclerView view holder, using the binding's root view as the
 * item view and keeping the binding for later binding.
 */
package app.range;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CardThumbBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final CardThumbBinding binding;

    public BindingViewHolder(CardThumbBinding cardThumbBinding) {
        super(cardThumbBinding.rootView);
        this.binding = cardThumbBinding;
    }
}
