/*
 * Holds a LinearLayout root plus an AppCompat image and a title TextView, all stored unchanged
 * from the constructor; getRoot returns the root layout, which callers add to a parent.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class LinearImageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView image;

  public final TextView titleText;

  public LinearImageBinding(LinearLayout rootView, AppCompatImageView image,
      TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
