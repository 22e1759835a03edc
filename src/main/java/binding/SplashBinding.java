/*
 * Bundles the splash screen's views (the loading and logo images and two texts) so splash code
 * reaches them by field; getRoot gives the root ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of the splash screen (layout activity_splash).
 */
public final class SplashBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView loadingImage;

  public final RoundedImageView logoImage;

  public final TextView vipText;

  public final TextView startText;

  /**
   * Only stores the views it is given, in this order; both texts are TextViews, so the type
   * checker does not catch them being swapped.
   */
  public SplashBinding(ConstraintLayout rootView, AppCompatImageView loadingImage,
      RoundedImageView logoImage, TextView vipText, TextView startText) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.logoImage = logoImage;
    this.vipText = vipText;
    this.startText = startText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
