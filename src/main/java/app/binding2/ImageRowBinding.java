/*
 * Stores a ConstraintLayout root and the single image view under it exactly as passed in, without
 * checks; getRoot returns the layout typed as a plain View, as ViewBinding requires.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView image;

  public ImageRowBinding(ConstraintLayout rootView, AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
