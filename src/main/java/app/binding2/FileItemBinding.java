/*
 * Bundles the views of one document row so an adapter can fill them per item. The constructor
 * stores the references as given, and getRoot returns the row's ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/** A searchable document row (item_file_row): thumbnail, name, details, and a check or a mark. */
public final class FileItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout selectFrame;

  public final RoundedImageView thumbnailView;

  /**
   * checkView and markView are distinct image views held side by side; which one is shown is left
   * to the code that binds the row.
   */
  public final AppCompatImageView checkView;

  public final AppCompatImageView markView;

  public final FrameLayout thumbnailFrame;

  public final FrameLayout selectedLayout;

  public final TextView nameText;

  public final TextView detailText;

  /**
   * Assigns each argument directly with no checks, so a null passed here surfaces only when that
   * field is first used.
   */
  public FileItemBinding(ConstraintLayout rootView, FrameLayout selectFrame,
      RoundedImageView thumbnailView, AppCompatImageView checkView, AppCompatImageView markView,
      FrameLayout thumbnailFrame, FrameLayout selectedLayout, TextView nameText,
      TextView detailText) {
    this.rootView = rootView;
    this.selectFrame = selectFrame;
    this.thumbnailView = thumbnailView;
    this.checkView = checkView;
    this.markView = markView;
    this.thumbnailFrame = thumbnailFrame;
    this.selectedLayout = selectedLayout;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
