/*
 * One page of a guide pager: inflateBinding builds the view binding by hand from a layout, and
 * restoreState reads the page number from the fragment arguments to choose between a still image
 * with visible text and a looping animation with the text hidden. observeData and setupViews do
 * nothing, so restoreState is the only place the page content is set.
 */
package app.documents;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.AppHelpers;

import app.binding2.LottieBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidePageFragment
extends HiltInjectedFragmentWithLayout<LottieBinding> {
    @Override
    public final Object inflateBinding() {
        // Inflated with no parent and attachToRoot false, so the returned view is the layout root
        // itself, which is cast to ConstraintLayout for the binding.
        View view = this.getLayoutInflater().inflate(2131558537, null, false);
        // n always holds the ID currently being looked up, so the exception below names whichever
        // child was missing: the first ID if the animation view is absent, the second if only the
        // text view is.
        int n = 2131362517;
        LottieAnimationView animationView = (LottieAnimationView)ViewBindings.findChildViewById((View)view, (int)2131362517);
        if (animationView != null) {
            n = 2131363683;
            TextView textView = (TextView)ViewBindings.findChildViewById((View)view, (int)2131363683);
            if (textView != null) {
                return new LottieBinding((ConstraintLayout)view, animationView, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeData() {
    }

    @Override
    public final void restoreState(Bundle bundle) {
        BaseBundle arguments = this.getArguments();
        int n = 0;
        if (arguments != null) {
            // Without arguments the page stays 0, and getInt also returns 0 when the key is
            // absent.
            n = arguments.getInt("page");
        }
        // Page 0 shows a still image; pages 1 to 3 loop their guide animation.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    // Values other than 0 to 3 change nothing, leaving the views as inflated.
                    if (n == 3) {
                        ((LottieBinding)this.getBinding()).animationView.setAnimation("guide 3.json");
                        ((LottieBinding)this.getBinding()).animationView.setRepeatCount(-1);
                        ((LottieBinding)this.getBinding()).animationView.playAnimation();
                        AppHelpers.gone(((LottieBinding)this.getBinding()).messageText);
                    }
                } else {
                    ((LottieBinding)this.getBinding()).animationView.setAnimation("guide 2.json");
                    ((LottieBinding)this.getBinding()).animationView.setRepeatCount(-1);
                    ((LottieBinding)this.getBinding()).animationView.playAnimation();
                    AppHelpers.gone(((LottieBinding)this.getBinding()).messageText);
                }
            } else {
                ((LottieBinding)this.getBinding()).animationView.setAnimation("guide 1.json");
                ((LottieBinding)this.getBinding()).animationView.setRepeatCount(-1);
                ((LottieBinding)this.getBinding()).animationView.playAnimation();
                AppHelpers.gone(((LottieBinding)this.getBinding()).messageText);
            }
        } else {
            ((LottieBinding)this.getBinding()).animationView.setImageResource(2131230997);
            AppHelpers.visible(((LottieBinding)this.getBinding()).messageText);
        }
    }

    @Override
    public final void setupViews() {
    }
}
