/*
 * Gives typed access to the views of one row-style layout: several texts, an icon and an arrow
 * image, two frames, a switch row and an included empty-state sub-binding. The constructor copies
 * each argument into its field without null checks, and getRoot returns the ConstraintLayout at
 * the top.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView arrowImage;

  public final AppCompatTextView bodyText;

  public final FrameLayout contentFrame;

  /**
   * A nested binding object, not a view; its widgets are reached through it.
   */
  public final MainSearchBinding emptyState;

  public final AppCompatTextView footerText;

  public final FrameLayout iconFrame;

  public final ImageView iconView;

  public final AppCompatTextView infoText;

  public final AppCompatTextView labelText;

  public final LinearLayoutCompat switchRow;

  public final TextView titleText;

  /**
   * Argument order does not follow field order, and four parameters are AppCompatTextViews next to
   * a plain TextView, so callers must match positions carefully; a mix-up compiles and binds the
   * wrong view.
   */
  public ListItemBinding(ConstraintLayout rootView,
      AppCompatTextView bodyText, AppCompatTextView footerText,
      FrameLayout contentFrame, ImageView iconView,
      AppCompatImageView arrowImage, FrameLayout iconFrame,
      LinearLayoutCompat switchRow, MainSearchBinding emptyState,
      AppCompatTextView labelText, TextView titleText, AppCompatTextView infoText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.bodyText = bodyText;
    this.contentFrame = contentFrame;
    this.emptyState = emptyState;
    this.footerText = footerText;
    this.iconFrame = iconFrame;
    this.iconView = iconView;
    this.infoText = infoText;
    this.labelText = labelText;
    this.switchRow = switchRow;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
