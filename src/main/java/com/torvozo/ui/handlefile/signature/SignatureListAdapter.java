package com.torvozo.ui.handlefile.signature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import app.binding2.RelativeButtonBinding;
import app.dialog.ActionCallback;
import app.gallery.adapter.ImageClickListener;
import app.scanresult.ScanActionCallback;
import app.ui2.BaseBindingAdapter;

import com.bumptech.glide.AppHelpers;

import java.io.File;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Adapter listing saved signature files.
 */
public final class SignatureListAdapter extends BaseBindingAdapter {

    public final ScanActionCallback deleteListener;

    public final PdfSignActionLambda selectListener;

    private static final Object THUMBNAIL_TAG = new Object();

    public SignatureListAdapter(
            ScanActionCallback deleteListener,
            PdfSignActionLambda selectListener
    ) {
        // The value 3 is passed to the base adapter as given.
        super(3);
        this.deleteListener = deleteListener;
        this.selectListener = selectListener;
    }

    /**
     * Inflates the item layout and binds its views, failing on any missing view.
     */
    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        // Inflated against the parent so it gets layout params, but not attached; the RecyclerView
        // attaches it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558566, parent, false);
        // This names the button first. It switches to the signature view's ID only after the
        // button has been found.
        int missingId = 2131362260;
        AppCompatImageButton button = (AppCompatImageButton) ViewBindings.findChildViewById(view, 2131362260);
        if (button != null) {
            RelativeLayout layout = (RelativeLayout) view;
            // The signature view is only checked for presence. The binding receives the root
            // layout twice.
            if ((SignatureView) ViewBindings.findChildViewById(view, 2131363442) != null) {
                return new RelativeButtonBinding(layout, button, layout);
            }
            missingId = 2131363442;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds data to the ViewBinding (item) of the RecyclerView.
     *
     * @param binding  The row's ViewBinding (RelativeButtonBinding).
     * @param data     The signature image file.
     * @param position The adapter position of this item.
     * @param context  The current context.
     */
    @Override
    public final void bindItem(ViewBinding binding, Object data, int position, Context context) {
        // Cast base binding to our item-level binding
        RelativeButtonBinding itemBinding = (RelativeButtonBinding) binding;

        // Items must be File instances; any other type throws ClassCastException.
        File signatureFile = (File) data;

        // If the file exists, show a preview of it. Otherwise, hide the item.
        if (signatureFile.exists()) {
            try {
                View previousThumbnail = itemBinding.toolbar.findViewWithTag(THUMBNAIL_TAG);
                if (previousThumbnail != null) {
                    itemBinding.toolbar.removeView(previousThumbnail);
                }
                View thumbnailView = SignatureViews.createThumbnailView(context, signatureFile);
                thumbnailView.setTag(THUMBNAIL_TAG);
                itemBinding.toolbar.addView(thumbnailView);
                RelativeLayout freeHandItemRef = itemBinding.toolbar;
                AppHelpers.visible(freeHandItemRef);
            } catch (Exception e) {
                // Hide on exception
                RelativeLayout freeHandItemRef = itemBinding.toolbar;
                // Any failure while building the preview hides the row instead of breaking the
                // list.
                AppHelpers.gone(freeHandItemRef);
            }
        } else {
            RelativeLayout freeHandItemRef = itemBinding.toolbar;
            AppHelpers.gone(freeHandItemRef);
        }

        // Listeners are set on every bind, even for hidden rows, so a recycled row never keeps the
        // previous file's handlers.
        AppHelpers.onClick(itemBinding.button, new ActionCallback(5, signatureFile, this));

        itemBinding.toolbar.setOnClickListener(new ImageClickListener(this, signatureFile, position, 2));
    }
}
