/*
 * Handles a plain tap for several list adapters, with kind choosing how target and payload are
 * cast. Kinds 0 to 2 hold an adapter as target and an item as payload, and forward that item with
 * the captured position to one of the adapter's callbacks. Any other kind swaps the roles, holding
 * a SplitPdfFile as target and its adapter as payload, and toggles the file's selection in place.
 */
package app.gallery.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.docs.DocFileAdapter;
import app.range.SplitPdfAdapter;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Image;
import com.torvozo.data.model.SplitPdfFile;
import com.torvozo.ui.handlefile.signature.SignatureListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ImageClickListener implements View.OnClickListener {
    /**
     * Must match the runtime types of target and payload, or the casts in onClick throw
     * ClassCastException.
     */
    public final int kind;

    public final Object target;

    public final Object payload;

    public final int position;

    public ImageClickListener(Object target, Object payload, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ImageAdapter imageAdapter = (ImageAdapter) this.target;
                Image image = (Image) this.payload;
                // Taps on ImageAdapter thumbnails arrive here and go to longPressListener with the
                // Image and its position.
                imageAdapter.longPressListener.invoke(image, Integer.valueOf(this.position));
                return;
            }
            case 1: {
                DocFileAdapter docFileAdapter = (DocFileAdapter) this.target;
                Intrinsics.checkNotNullParameter(docFileAdapter, "this$0");
                DocFile docFile = (DocFile) this.payload;
                Intrinsics.checkNotNullParameter(docFile, "$data");
                docFileAdapter.onItemClick.invoke(docFile, Integer.valueOf(this.position));
                return;
            }
            case 2: {
                SignatureListAdapter signatureAdapter = (SignatureListAdapter) this.target;
                Intrinsics.checkNotNullParameter(signatureAdapter, "this$0");
                File file = (File) this.payload;
                Intrinsics.checkNotNullParameter(file, "$data");
                // Passes the signature file and position to deleteListener.
                signatureAdapter.deleteListener.invoke(file, Integer.valueOf(this.position));
                return;
            }
            default: {
                SplitPdfFile splitPdfFile = (SplitPdfFile) this.target;
                Intrinsics.checkNotNullParameter(splitPdfFile, "$data");
                RecyclerView.Adapter splitAdapter = (SplitPdfAdapter) this.payload;
                Intrinsics.checkNotNullParameter(splitAdapter, "this$0");
                // Flips the file's selection flag and redraws only its row, using the position
                // captured at bind time.
                splitPdfFile.setSelected(!splitPdfFile.isSelected());
                splitAdapter.notifyItemChanged(this.position);
                return;
            }
        }
    }
}
