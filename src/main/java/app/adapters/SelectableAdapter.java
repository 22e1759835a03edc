package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows are picked by a tap: the row's click (MultiClickListener kind 1) hands the
 * holder's position to onItemClick.
 */
public abstract class SelectableAdapter extends RecyclerView.Adapter<SelectableHolder> {
    public abstract void onItemClick(Integer position);
}
