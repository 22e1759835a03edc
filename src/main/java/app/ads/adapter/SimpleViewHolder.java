/*
 * A RecyclerView view holder that keeps the item view it was built with in a public field.
 */
package app.ads.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public final View view;

    public SimpleViewHolder(final View view) {
        super(view);
        this.view = view;
    }

}
