package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one scanned-image row (layout item_scanned_image); ImageListAdapter looks them up and
 * null-checks them in its createItemView.
 */
public final class ImageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView thumbnail;

  public final TextView nameText;

  public final TextView dateText;

  public ImageItemBinding(ConstraintLayout rootView, ImageView thumbnail, TextView nameText,
      TextView dateText) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.nameText = nameText;
    this.dateText = dateText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
