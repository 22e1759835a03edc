/*
 * Adapter for string items, built on NativeAdAdapter. createItemView inflates a row and binds its
 * image and title views, and bindItem fills that row from one string. A non-empty string shows
 * both views with the text and clears the row background. A null or empty string hides both views
 * and sets a background drawable instead.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.adapter.NativeAdAdapter;
import app.binding2.LinearImageBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class TitleItemAdapter extends NativeAdAdapter {
    public TitleItemAdapter(int i2) {
        super(i2);
    }

    @Override
    public final void bindItem(ViewBinding activityBinding, Object obj, int i2, Context context) {
        LinearImageBinding linearImageBinding = (LinearImageBinding) activityBinding;
        // Items must be Strings; any other type throws ClassCastException here.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(linearImageBinding, "binding");
        AppCompatImageView loadingSpinner = linearImageBinding.image;
        TextView titleText = linearImageBinding.titleText;
        View root = linearImageBinding.rootView;
        // Only null or "" count as empty, so a string of spaces is shown as a title.
        if (str == null || str.length() == 0) {
            com.bumptech.glide.AppHelpers.invisible(loadingSpinner);
            com.bumptech.glide.AppHelpers.invisible(titleText);
            root.setBackgroundResource(2131231014);
            return;
        }
        com.bumptech.glide.AppHelpers.visible(loadingSpinner);
        com.bumptech.glide.AppHelpers.visible(titleText);
        titleText.setText(str);
        // Clearing the background means a row bound earlier to an empty item does not keep that
        // drawable.
        root.setBackground(null);
    }

    @Override
    public final ViewBinding createItemView(ViewGroup viewGroup) {
        // The row is inflated against the parent for layout parameters but not attached; attaching
        // is left to the caller.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558542, viewGroup, false);
        // i holds the ID being looked up, so the exception names the first missing view.
        int i = 2131362569;
        AppCompatImageView loadingSpinner = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362569);
        if (loadingSpinner != null) {
            i = 2131363637;
            TextView titleText = (TextView) ViewBindings.findChildViewById(inflate, 2131363637);
            if (titleText != null) {
                return new LinearImageBinding((LinearLayout) inflate, loadingSpinner, titleText);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
