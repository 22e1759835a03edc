/*
 * Adds no state; only passes itemView up and types SelectableAdapter's rows.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a SelectableAdapter. */
public class SelectableHolder extends RecyclerView.ViewHolder {
    public SelectableHolder(View itemView) {
        super(itemView);
    }
}
