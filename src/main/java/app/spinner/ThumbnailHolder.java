package app.spinner;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlefile.MultiClickListener;

/**
 * A row of the album spinner; a tap selects the row's album (MultiClickListener action 2).
 */
public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public final TextView name;

    public ThumbnailHolder(TextView name, ThumbnailAdapter adapter) {
        super(name);
        this.name = name;
        name.setOnClickListener(new MultiClickListener(2, this, adapter));
    }
}
