/*
 * Shows a reorderable list of Image thumbnails, each with a one-based index, and supports a
 * selection mode and drag-and-drop through the advrecyclerview draggable adapter contract. The
 * items list drives everything: binding reads it by position, stable ids come from each Image's
 * id, and onMoveItem reorders it in place during a drag. Selection and drag state live on the
 * Image objects (isSelect, inDrag), so each bind derives the row's look from those flags and the
 * adapter-wide selectionMode. Per-row listeners capture the Image and position at bind time and
 * call back into this adapter's listener fields.
 */
package app.gallery.adapter;

import app.scan.ui.ScanItemListener;
import app.scan.ui.ScanMenuListener;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.torvozo.data.model.Image;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;

public final class ImageAdapter extends RecyclerView.Adapter implements DraggableItemAdapter {
    public boolean dragging;
    /**
     * Called with no arguments each time a drag ends, before all rows are redrawn.
     */
    public final ScanMenuListener dragFinishedHandler;
    /**
     * Holds Image objects in display order. This class never adds to it and only reads and
     * reorders entries, so its contents come from outside through this public field.
     */
    public final ArrayList items;
    public final ScanItemListener longPressListener;
    public final ScanItemListener previewListener;
    public final ScanItemListener clickListener;
    /**
     * When true, rows show the select icon instead of the drag handle and check icon, and long
     * presses no longer re-enter selection mode.
     */
    public boolean selectionMode;
    /** True while every item is selected; the screen keeps it in step after each change. */
    public boolean isSelectAll;

    public ImageAdapter(ScanItemListener clickListener, ScanItemListener previewListener, ScanItemListener longPressListener, ScanMenuListener dragFinishedHandler) {
        this.clickListener = clickListener;
        this.previewListener = previewListener;
        this.longPressListener = longPressListener;
        this.dragFinishedHandler = dragFinishedHandler;
        this.items = new ArrayList();
        // Stable ids let RecyclerView and the drag library track rows across moves; this relies on
        // each Image id being unique within items.
        setHasStableIds(true);
    }

    /**
     * Returns a new list of the items whose isSelect is true, in display order; it is empty when
     * nothing is selected or items is empty.
     */
    public final ArrayList getSelectedImages() {
        ArrayList list = this.items;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (((Image) obj).isSelect()) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Entering and leaving selection mode both clear every item's selection, then redraw every row
     * so the icons switch.
     */
    public final void setSelectionMode(boolean enabled) {
        this.selectionMode = enabled;
        ArrayList items = this.items;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Image image = (Image) it.next();
            image.setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        return ((Image) this.items.get(position)).getId();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        Context context = imageViewHolder.itemView.getContext();
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Image image = (Image) obj;
        // The index shown to the user is one-based, e.g. position 0 displays 1.
        final int displayNumber = position + 1;
        Log.d("TAG", "xxxxxxxxx2:" + position + " ");
        imageViewHolder.selectIcon.setActivated(image.isSelect());
        // Clears any drag highlight left on a recycled view before the branches below set their
        // own background.
        imageViewHolder.itemView.setBackgroundResource(0);
        // In selection mode, the container background and index colour follow the image's
        // selection. Outside it, a row marked inDrag gets the highlight on the whole item view
        // instead.
        if (this.selectionMode) {
            com.bumptech.glide.AppHelpers.gone(imageViewHolder.selectedMark);
            com.bumptech.glide.AppHelpers.gone(imageViewHolder.checkIcon);
            com.bumptech.glide.AppHelpers.visible(imageViewHolder.selectIcon);
            if (image.isSelect()) {
                imageViewHolder.container.setBackgroundResource(2131230981);
                imageViewHolder.indexText.setTextColor(ContextCompat.getColor(context, 2131100814));
            } else {
                imageViewHolder.container.setBackgroundResource(2131230978);
                imageViewHolder.indexText.setTextColor(ContextCompat.getColor(context, 2131099686));
            }
        } else {
            com.bumptech.glide.AppHelpers.visible(imageViewHolder.selectedMark);
            com.bumptech.glide.AppHelpers.visible(imageViewHolder.checkIcon);
            com.bumptech.glide.AppHelpers.gone(imageViewHolder.selectIcon);
            if (image.getInDrag()) {
                imageViewHolder.itemView.setBackgroundResource(2131230979);
            } else {
                imageViewHolder.container.setBackgroundResource(2131230978);
            }
        }
        // Glide loads the image URL into the thumbnail using the row's context.
        RequestBuilder request = Glide.with(context).load(image.getUrl());
        ImageView imageView = imageViewHolder.thumbnail;
        request.into(imageView);
        imageViewHolder.indexText.setText(String.valueOf(displayNumber));
        // Listeners are replaced on every bind so they capture the current Image and position. A
        // tap on the thumbnail reaches longPressListener, a long press goes through
        // ImageLongClickListener, and the check icon reaches previewListener.
        imageView.setOnClickListener(new ImageClickListener(this, image, position, 0));
        imageView.setOnLongClickListener(new ImageLongClickListener(this, image, position, 0));
        com.bumptech.glide.AppHelpers.onClick(imageViewHolder.checkIcon, new ImageActionHandler(this, image, position, 0));
    }

    @Override
    public final boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public final boolean onCheckCanStartDrag(RecyclerView.ViewHolder holder, int position, int x, int y) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
        // A drag may only start from a touch inside the selectedMark view
        View handle = imageViewHolder.selectedMark;
        int width = handle.getWidth();
        int height = handle.getHeight();
        int left = handle.getLeft();
        int top = handle.getTop();
        // The hit test is half-open on both axes, e.g. a handle at left 10 with width 40 accepts x
        // from 10 to 49. getLeft and getTop are relative to the handle's parent, so the test holds
        // only when x and y use that parent's coordinates.
        return x >= left && x < left + width && y >= top && y < top + height;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558552, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new ImageViewHolder(view);
    }

    @Override
    public final ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Image image = (Image) obj;
        imageViewHolder.itemView.setBackgroundResource(2131230979);
        image.setInDrag(true);
        return null;
    }

    @Override
    public final void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // onMoveItem has already moved the dragged image to toPosition, so its inDrag flag is
        // cleared there. The handler is then told, and all rows are redrawn to drop highlights.
        Object obj = this.items.get(toPosition);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        ((Image) obj).setInDrag(false);
        this.dragFinishedHandler.invoke();
        notifyDataSetChanged();
    }

    @Override
    public final void onItemDragStarted(int position) {
    }

    @Override
    public final void onMoveItem(int fromPosition, int toPosition) {
        Log.d("TAG", "xxxxxxxxx3:" + fromPosition + " ");
        ArrayList arrayList = this.items;
        if (fromPosition < toPosition) {
            int current = fromPosition;
            while (current < toPosition) {
                int next = current + 1;
                Collections.swap(arrayList, current, next);
                current = next;
            }
            return;
        } else {
            // Equal positions skip both branches, so a drop on the same spot changes nothing.
            // Otherwise the swaps walk downward, e.g. moving from 3 to 1 on [A,B,C,D] gives
            // [A,D,B,C].
            if (fromPosition >= toPosition + 1) {
                for (int index = fromPosition; index > toPosition; index--) {
                    Collections.swap(arrayList, index, index - 1);
                }
            }
        }
    }
}
