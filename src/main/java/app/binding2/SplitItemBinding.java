/*
 * Holds the views of one split-type row in final fields. It does no inflation or lookup and keeps
 * the references its constructor is given, so the caller must supply views it has already found.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * One row of the split-type list (layout layout_split_item).
 */
public final class SplitItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView imgSplit;

  public final TextView tvSplitFromTitle;

  public final TextView tvSplitIntoTitle;

  public final View viewLine;

  public SplitItemBinding(ConstraintLayout rootView, AppCompatImageView imgSplit,
      TextView tvSplitFromTitle, TextView tvSplitIntoTitle, View viewLine) {
    this.rootView = rootView;
    this.imgSplit = imgSplit;
    this.tvSplitFromTitle = tvSplitFromTitle;
    this.tvSplitIntoTitle = tvSplitIntoTitle;
    this.viewLine = viewLine;
  }

  /**
   * Returns the ConstraintLayout root typed as View.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
