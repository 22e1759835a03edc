/*
 * Bundles a LinearLayout root with an icon and a title label. The constructor assigns each
 * argument to its field without validation, and getRoot returns the LinearLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearIconBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final TextView titleText;

  public LinearIconBinding(LinearLayout rootView, ImageView icon,
      TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
