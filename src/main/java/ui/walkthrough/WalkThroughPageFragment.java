/*
 * Shows one full walkthrough image: the image resource comes from the fragment's
 * "image_background" argument, and Glide loads it into the single view of its binding.
 */
package ui.walkthrough;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import app.binding2.ImageRowBinding;

public final class WalkThroughPageFragment extends HiltBaseFragment<ImageRowBinding> {
    public WalkThroughPageFragment() {}

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        // Without arguments no image is loaded, and the view keeps whatever its layout gives it.
        if(arguments != null) {
            int imageRes = this.requireArguments().getInt("image_background");
            Context context = this.requireContext();
            // as(Drawable.class) asks Glide for a Drawable decoded from the resource id.
            Glide.with(context).as(Drawable.class).load(imageRes).into(this.getBinding().image);
        }

    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void observeData() {
    }

    @Override
    public final Object inflateBinding() {
        // Inflated with no parent and not attached; the only child must be found, or the exception
        // names its id.
        View inflate = this.getLayoutInflater().inflate(2131558536, (ViewGroup)null, false);
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362511);
        if(image == null) {
            String resourceName = inflate.getResources().getResourceName(2131362511);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new ImageRowBinding((ConstraintLayout)inflate, image);
        }
    }

}
