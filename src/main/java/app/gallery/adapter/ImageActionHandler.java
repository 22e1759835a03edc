/*
 * Routes a tap on a list row to a callback on the owning adapter, with kind choosing which adapter
 * class the stored adapter is cast to and what the stored item is. Each instance captures an
 * adapter, a row position and either a data item or a view holder. invoke casts both back and
 * forwards the item and the position, plus the row's binding where the adapter's listener takes
 * three arguments. Kind 0 serves ImageAdapter, 1 ImageListAdapter, 2 BaseBindingAdapter, 3
 * NativeAdAdapter, and any other value DocFileAdapter.
 */
package app.gallery.adapter;

import kotlin.Unit;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.adapter.NativeAdAdapter;
import app.ads.adapter.WrapData;
import app.docaction.ImageListAdapter;
import app.model2.SavedKey;
import app.range.DocFileAdapter;
import app.ui2.BaseBindingAdapter;
import app.ui2.BindingViewHolder;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Image;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Click callback whose f receives the clicked View. The kind picks the adapter type and how the
 * stored item is read back, and f always returns Unit.INSTANCE.
 */
public final class ImageActionHandler implements Function1 {
    /**
     * Selects the branch in invoke and must agree with the runtime types of adapter and item, or
     * the casts there throw ClassCastException.
     */
    public final int kind;

    public final RecyclerView.Adapter adapter;

    public final int position;

    /**
     * Holds a data item (Image, SavedKey or DocFile) for kinds 0, 1 and the default, or a view
     * holder for kinds 2 and 3.
     */
    public final Object item;

    /**
     * Used where the branch needs the row's view holder rather than a data item; the holder is
     * kept in item.
     */
    public ImageActionHandler(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.item = holder;
    }

    /**
     * Used where the branch needs a data object; note that position comes third here but second in
     * the other constructor.
     */
    public ImageActionHandler(RecyclerView.Adapter adapter, Parcelable parcelable, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = parcelable;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is only null-checked, never read.
        View view = (View) obj;
        switch (this.kind) {
            case 0: {
                ImageAdapter imageAdapter = (ImageAdapter) this.adapter;
                Image image = (Image) this.item;
                Intrinsics.checkNotNullParameter(view, "it");
                // Kind 0 is ImageAdapter's check icon, and it forwards the captured Image and
                // position to previewListener.
                imageAdapter.previewListener.invoke(image, Integer.valueOf(this.position));
                return Unit.INSTANCE;
            }
            case 1: {
                ImageListAdapter imageListAdapter = (ImageListAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(imageListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                imageListAdapter.clickListener.invoke((SavedKey) this.item, Integer.valueOf(this.position));
                return Unit.INSTANCE;
            }
            case 2: {
                BaseBindingAdapter bindingAdapter = (BaseBindingAdapter) this.adapter;
                BindingViewHolder holder = (BindingViewHolder) this.item;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(view, "it");
                Function3 listener = bindingAdapter.itemClickListener;
                List items = bindingAdapter.items;
                // The clicked item is read from items at the captured position when the tap
                // happens, not when the row was bound.
                Object clicked = items.get(this.position);
                listener.invoke(clicked, holder.binding, Integer.valueOf(this.position));
                return Unit.INSTANCE;
            }
            case 3: {
                NativeAdAdapter nativeAdAdapter = (NativeAdAdapter) this.adapter;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.item;
                Intrinsics.checkNotNullParameter(view, "it");
                List items = nativeAdAdapter.items;
                // Each row is a WrapData wrapper, and its value is read at tap time using the
                // captured position.
                Object data = ((WrapData) items.get(this.position)).value;
                // Ad entries carry no data and are not clickable
                if (data != null) {
                    Function3 listener = nativeAdAdapter.onItemClick;
                    // Rows with data must have been bound with the adapter's own BindingViewHolder
                    // for this cast to hold.
                    app.ads.adapter.BindingViewHolder contentHolder = (app.ads.adapter.BindingViewHolder) holder;
                    listener.invoke(data, contentHolder.binding, Integer.valueOf(this.position));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any kind outside 0 to 3 lands here, so a mismatched kind shows up as a
                // ClassCastException on this cast.
                DocFileAdapter rangeFileAdapter = (DocFileAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(rangeFileAdapter, "this$0");
                DocFile docFile = (DocFile) this.item;
                Intrinsics.checkNotNullParameter(docFile, "$data");
                Intrinsics.checkNotNullParameter(view, "it");
                rangeFileAdapter.itemListener.invoke(docFile, Integer.valueOf(this.position));
                return Unit.INSTANCE;
            }
        }
    }
}
