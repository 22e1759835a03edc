/*
 * Binds a content-asset item into a row holding one image and one optional text label, on top of
 * BaseBindingAdapter. createBinding inflates the row and checks that both child views exist.
 * bindItem then loads the image with Glide, sets the image's dimension ratio from aspectMode, and
 * shows or hides the label.
 */
package ui.assets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.AppHelpers;
import com.torvozo.data.model.ContentAssets;

import app.ui2.BaseBindingAdapter;

import app.binding2.ImageTextBinding;

public final class ContentAssetDelegate extends BaseBindingAdapter {

    /**
     * Read on each bind, so a change only reaches rows bound after it; the default 0 takes the 3:4
     * branch.
     */
    public int aspectMode;

    @Override
    public final void bindItem(ViewBinding activityBinding, Object data,
        int position, Context context) {
        ImageTextBinding imageTextBinding = (ImageTextBinding) activityBinding;
        ContentAssets item = (ContentAssets) data;
        // getIcon wins whenever it is non-null; getIconAssets is only the fallback.
        if (item.getIcon() == null) {
            Glide.with(context).load(item.getIconAssets())
                .into(imageTextBinding.icon);
        } else {
            Glide.with(context).load(item.getIcon())
                .into(imageTextBinding.icon);
        }

        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout constraintLayout = imageTextBinding.rootView;
        // The ratio is edited on a copy of the layout's current constraints and written back with
        // applyTo, so the other constraints stay as they were.
        constraintSet.clone(constraintLayout);
        // Square images in mode 2, portrait 3:4 otherwise
        if (aspectMode == 2) {
            constraintSet.getConstraint(imageTextBinding.icon.getId()).layout.dimensionRatio = "1:1";
        } else {
            constraintSet.getConstraint(imageTextBinding.icon.getId()).layout.dimensionRatio = "3:4";
        }
        constraintSet.applyTo(constraintLayout);
        // Clearing any constraint set stored on the layout keeps it from replacing the ratio just
        // applied when the layout is next measured.
        constraintLayout.setConstraintSet(null);
        constraintLayout.requestLayout();

        // getContent() must be non-null; an empty string hides the label, and anything else shows
        // it with that text.
        if (item.getContent().length() == 0) {
            AppHelpers.gone(imageTextBinding.label);
        } else {
            AppHelpers.visible(imageTextBinding.label);
            imageTextBinding.label.setText(item.getContent());
        }
    }

    @Override
    public final ViewBinding createBinding(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(2131558561, viewGroup, false);
        // id tracks the lookup in progress, so the exception names whichever child was missing
        // first: if the image is found but the text is not, it holds the second id.
        int id = 2131362608;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362608);
        if (imageView != null) {
            id = 2131363645;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363645);
            if (textView != null) {
                return new ImageTextBinding(
                    (ConstraintLayout) view, imageView, textView
                );
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ContentAssetDelegate(int viewType) {
        super(viewType);
    }
}
