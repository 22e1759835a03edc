/*
 * Holds the views of one document row in final fields. The constructor takes the already-found
 * views, and getRoot returns the row's root ConstraintLayout. No lookup happens here, so every
 * view must be supplied by the caller.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/** A document row of the output-folder list (item_doc_file_row): thumbnail, name, details, menu and check. */
public final class DocFileItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Has no constructor parameter of its own; it always refers to the same object as rootView.
   */
  public final ConstraintLayout root;

  public final FrameLayout menuLayout;

  public final FrameLayout checkLayout;

  public final RoundedImageView thumbnailView;

  public final AppCompatImageView iconView;

  public final FrameLayout thumbnailFrame;

  public final FrameLayout selectedLayout;

  public final TextView nameText;

  public final TextView detailText;

  public DocFileItemBinding(ConstraintLayout rootView, FrameLayout menuLayout,
      FrameLayout checkLayout, RoundedImageView thumbnailView, AppCompatImageView iconView,
      FrameLayout thumbnailFrame, FrameLayout selectedLayout, TextView nameText,
      TextView detailText) {
    this.rootView = rootView;
    // Both root fields are set from the one argument, so code using either one reaches the same
    // row view.
    this.root = rootView;
    this.menuLayout = menuLayout;
    this.checkLayout = checkLayout;
    this.thumbnailView = thumbnailView;
    this.iconView = iconView;
    this.thumbnailFrame = thumbnailFrame;
    this.selectedLayout = selectedLayout;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  /**
   * Returns the constructor's rootView argument, the same object the root field holds.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
