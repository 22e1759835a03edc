/*
 * Handles long presses for ImageAdapter rows (kind 0) and DocFileAdapter rows (any other kind),
 * forwarding the captured item and position to the adapter's callbacks.
 */
package app.gallery.adapter;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.docs.DocFileAdapter;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Image;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public final RecyclerView.Adapter adapter;

    public final Parcelable item;

    public final int position;

    public ImageLongClickListener(RecyclerView.Adapter adapter, Parcelable parcelable, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = parcelable;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                ImageAdapter imageAdapter = (ImageAdapter) this.adapter;
                Image image = (Image) this.item;
                // A long press enters selection mode once
                if (!imageAdapter.selectionMode) {
                    // setSelectionMode clears all selections and redraws before clickListener
                    // learns which image started the mode.
                    imageAdapter.setSelectionMode(true);
                    imageAdapter.clickListener.invoke(image, Integer.valueOf(this.position));
                }
                // Returning true consumes the long press even when selection mode was already on,
                // so no click follows it.
                return true;
            }
            default: {
                DocFileAdapter docFileAdapter = (DocFileAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(docFileAdapter, "this$0");
                DocFile docFile = (DocFile) this.item;
                Intrinsics.checkNotNullParameter(docFile, "$data");
                docFileAdapter.onItemLongClick.invoke(docFile, Integer.valueOf(this.position));
                // Returns false, so the long press is not consumed and the view may still deliver
                // a click when the finger lifts.
                return false;
            }
        }
    }
}
