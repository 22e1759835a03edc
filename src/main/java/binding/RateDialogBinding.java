/*
 * Bundles the rate dialog's views so dialog code reaches the buttons, image and rating bar by
 * field; getRoot gives the FrameLayout that wraps the dialog content.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the rate dialog (layout dialog_rate).
 */
public final class RateDialogBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView btnLater;

  public final TextView btnSubmit;

  public final View divider;

  public final AppCompatImageView imgRate;

  public final AppCompatRatingBar ratingBar;

  /**
   * Stores the given views as they are, with no lookup or check; both buttons are TextViews, so
   * swapping them still compiles.
   */
  public RateDialogBinding(FrameLayout rootView, TextView btnLater, TextView btnSubmit, View divider,
      AppCompatImageView imgRate, AppCompatRatingBar ratingBar) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.imgRate = imgRate;
    this.ratingBar = ratingBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
