/*
 * Shows a list of ImagePreview entries as two row kinds: a finished thumbnail card and a loading
 * card. getItemViewType reads each entry's loading flag and returns 1 for loading entries and 0
 * otherwise. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only type
 * 0 rows, loading the URL through Glide and showing the image ID. items has no initial value, so
 * it must be assigned before RecyclerView asks for the count.
 */
package app.range;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import app.binding2.CardThumbBinding;
import app.split.ImagePreview;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Holds ImagePreview objects. Every accessor casts elements to ImagePreview and dereferences
     * the list, so a null list or a foreign element type throws.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type comes only from the loading flag. An entry that stops loading must be
        // replaced and notified so RecyclerView rebinds it with the card layout.
        return ((ImagePreview) this.items.get(i)).loading ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Context context = viewHolder.itemView.getContext();
        ImagePreview imagePreview = (ImagePreview) this.items.get(i);
        // Loading rows carry no per-item data, so nothing is bound for type 1.
        if (getItemViewType(i) == 0) {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            // The placeholder shows until the URL loads into the thumbnail.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load(imagePreview.url).placeholder(2131231209);
            requestBuilder.into(bindingViewHolder.binding.thumbnail);
            bindingViewHolder.binding.caption.setText(String.valueOf(imagePreview.imageId));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 0 wraps the generated CardThumbBinding in BindingViewHolder, so onBindViewHolder
        // can cast to it and reach the binding.
        if (i == 0) {
            CardThumbBinding cardThumbBindingInflate = CardThumbBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new BindingViewHolder(cardThumbBindingInflate);
        }
        // For the loading layout, five children are checked for presence but none are kept.
        // SimpleViewHolder holds only the CardView root.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558560, viewGroup, false);
        int i2 = 2131362415;
        if (((FrameLayout) ViewBindings.findChildViewById(inflate, 2131362415)) != null) {
            i2 = 2131362520;
            if (((RoundedImageView) ViewBindings.findChildViewById(inflate, 2131362520)) != null) {
                i2 = 2131362692;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362692)) != null) {
                    i2 = 2131363174;
                    if (((CircularProgressBar) ViewBindings.findChildViewById(inflate, 2131363174)) != null) {
                        i2 = 2131363791;
                        if (ViewBindings.findChildViewById(inflate, 2131363791) != null) {
                            return new SimpleViewHolder((CardView) inflate);
                        }
                    }
                }
            }
        }
        // i2 names the first required child that was not found.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
