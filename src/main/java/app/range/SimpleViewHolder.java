package app.range;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an item view that needs no per-item binding, such as ItemAdapter's loading card.
 */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
