/*
 * Holds the six child views of one image row, found once when the row view is created so that
 * binding does not search the hierarchy again. Extending the draggable holder lets the
 * advrecyclerview drag manager track drag state for the row.
 */
package app.gallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewHolder extends AbstractDraggableItemViewHolder {
    public final ConstraintLayout container;
    public final ImageView selectIcon;
    /**
     * Acts as the drag handle: onCheckCanStartDrag starts a drag only from touches inside it, and
     * it is hidden in selection mode.
     */
    public final ImageView selectedMark;
    public final ImageView checkIcon;
    public final TextView indexText;
    public final ImageView thumbnail;

    public ImageViewHolder(View itemView) {
        // Each lookup is null-checked, so a layout lacking any of these ids fails here with a
        // NullPointerException rather than later during binding.
        super(itemView);
        View selectedMarkView = itemView.findViewById(2131362635);
        Intrinsics.checkNotNullExpressionValue(selectedMarkView, "findViewById(...)");
        this.selectedMark = (ImageView) selectedMarkView;
        View containerView = itemView.findViewById(2131362220);
        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
        this.container = (ConstraintLayout) containerView;
        View checkIconView = itemView.findViewById(2131362640);
        Intrinsics.checkNotNullExpressionValue(checkIconView, "findViewById(...)");
        this.checkIcon = (ImageView) checkIconView;
        View indexTextView = itemView.findViewById(2131363706);
        Intrinsics.checkNotNullExpressionValue(indexTextView, "findViewById(...)");
        this.indexText = (TextView) indexTextView;
        View thumbnailView = itemView.findViewById(2131362505);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnail = (ImageView) thumbnailView;
        View selectIconView = itemView.findViewById(2131362576);
        Intrinsics.checkNotNullExpressionValue(selectIconView, "findViewById(...)");
        this.selectIcon = (ImageView) selectIconView;
    }
}
