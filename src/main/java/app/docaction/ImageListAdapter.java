/*
 * Shows saved images as rows in a NativeAdAdapter. Each row has a thumbnail, a file name and a
 * formatted date. createItemView inflates the row and confirms that every required child view
 * exists before building an ImageItemBinding. bindItem then fills that binding and routes
 * thumbnail clicks to an ImageActionHandler, which gets this adapter, the item, its position and
 * 1.
 */
package app.docaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.adapter.NativeAdAdapter;
import androidx.viewbinding.ViewBinding;
import app.binding2.ImageItemBinding;
import app.time.BoxConfig;
import kotlin.jvm.functions.Function2;
import app.gallery.adapter.ImageActionHandler;
import app.model2.SavedKey;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import androidx.viewbinding.ViewBindings;

public final class ImageListAdapter extends NativeAdAdapter {
    /**
     * bindItem never calls this directly, but it does pass this adapter to ImageActionHandler.
     */
    public final Function2 clickListener;

    @Override
    public final void bindItem(ViewBinding viewBinding, Object data, int pos, Context context) {
        ImageItemBinding binding = (ImageItemBinding) viewBinding;
        SavedKey item = (SavedKey) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // A null item leaves the row's views as they were.
        if (item != null) {
            // Shows only the last path segment of the key, so "/dir/scan_1.jpg" shows as
            // "scan_1.jpg".
            String name = (new File(item.key)).getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            binding.nameText.setText(name);
            long timestamp = item.timestamp;
            String timestampText = String.valueOf(timestamp);
            TextView dateView = binding.dateText;
            dateView.setText(timestampText);
            // Overwrites the raw millisecond text from the line above, so only the formatted date
            // stays visible.
            dateView.setText(BoxConfig.formatDate(timestamp));
            com.bumptech.glide.AppHelpers.onClick(binding.thumbnail, new ImageActionHandler(this, item, pos, 1));
        }
    }

    @Override
    public final ViewBinding createItemView(ViewGroup parent) {
        // attachToRoot is false because the list attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558558, parent, false);
        // Tracks the child currently being looked up, so the error names whichever lookup failed
        // first.
        int id = 2131362079;
        ImageView imageViewThumbnail = (ImageView) ViewBindings.findChildViewById(view, 2131362079);
        if (imageViewThumbnail != null) {
            id = 2131362666;
            // This child and the next are only checked for presence and are not kept in the
            // binding.
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362666) != null) {
                id = 2131362757;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362757) != null) {
                    id = 2131363751;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, 2131363751);
                    if (nameText != null) {
                        id = 2131363753;
                        TextView dateText = (TextView) ViewBindings.findChildViewById(view, 2131363753);
                        if (dateText != null) {
                            return new ImageItemBinding((ConstraintLayout) view, imageViewThumbnail, nameText, dateText);
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        // Raised whenever any required child is absent, so a row is never built with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ImageListAdapter(Function2 clickListener) {
        super(1);
        this.clickListener = clickListener;
    }
}
