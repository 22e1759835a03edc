/*
 * Implements View.OnLongClickListener for rows of three adapters, choosing the action by the type
 * given at construction. Type 0 puts a DocFileAdapter into selection mode, reports the file and
 * redraws. Type 1 passes an Image to a FileAndImageAdapter's Function1 payload. Type 2 and every
 * other value pass a DocFile to DocFileAdapter2's onItemClick. Each branch returns false.
 */
package app.range;

import android.os.Parcelable;
import android.view.View;

import app.docs.list.DocFileActionHandler;
import app.ui2.BaseBindingAdapter;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Image;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * The type must match the runtime classes of owner and data. A mismatch throws
     * ClassCastException on the first long press, not at construction.
     */
    public final int type;
    public final BaseBindingAdapter owner;
    public final Parcelable data;

    public ItemLongClickListener(BaseBindingAdapter baseBindingAdapter, Parcelable parcelable, int i) {
        this.type = i;
        this.owner = baseBindingAdapter;
        this.data = parcelable;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                DocFileAdapter docFileAdapter = (DocFileAdapter) this.owner;
                DocFile docFile = (DocFile) this.data;
                Intrinsics.checkNotNullParameter(docFileAdapter, "this$0");
                Intrinsics.checkNotNullParameter(docFile, "$data");
                // selectionMode is set before the listener runs and before notifyDataSetChanged,
                // so the full rebind shows every row in selection mode.
                docFileAdapter.selectionMode = true;
                docFileAdapter.selectionListener.invoke(docFile);
                docFileAdapter.notifyDataSetChanged();
                // Returning false reports the long press as not consumed.
                return false;
            // Needs an adapter built with a Function1. The no-argument constructor leaves payload
            // as a String, which fails the Function1 cast below.
            case 1:
                FileAndImageAdapter fileAndImageAdapter = (FileAndImageAdapter) this.owner;
                Image image = (Image) this.data;
                Intrinsics.checkNotNullParameter(fileAndImageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(image, "$data");
                ((Function1) fileAndImageAdapter.payload).invoke(image);
                return false;
            // Type 2 and the default branch run the same code.
            case 2:
                DocFileAdapter2 docFileAdapter2 = (DocFileAdapter2) this.owner;
                DocFile docFile2 = (DocFile) this.data;
                Intrinsics.checkNotNullParameter(docFileAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(docFile2, "$data");
                ((DocFileActionHandler) docFileAdapter2.onItemClick).invoke(docFile2);
                return false;
            default:
                DocFileAdapter2 docFileAdapter22 = (DocFileAdapter2) this.owner;
                DocFile docFile3 = (DocFile) this.data;
                Intrinsics.checkNotNullParameter(docFileAdapter22, "this$0");
                Intrinsics.checkNotNullParameter(docFile3, "$data");
                ((DocFileActionHandler) docFileAdapter22.onItemClick).invoke(docFile3);
                return false;
        }
    }
}
