/*
 * Keeps direct references to the views of one split-part card, so callers reach them without
 * repeated lookups. Every field is set once by the constructor, which stores its arguments as
 * given with no null check. The class has no inflate or bind step of its own, so whoever builds it
 * must supply already found views. getRoot returns the CardView itself.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/** One split part's card (item_split_pdf): header with thumbnail, name and arrow, then its pages. */
public final class SplitPdfItemBinding implements ViewBinding {
  public final CardView rootView;

  public final ConstraintLayout headerLayout;

  public final FrameLayout thumbnailFrame;

  public final AppCompatImageView arrowView;

  public final RoundedImageView thumbnailView;

  /**
   * Nested list for the part's pages, kept apart from the header views.
   */
  public final RecyclerView pageList;

  public final TextView nameText;

  public final View lineView;

  public SplitPdfItemBinding(CardView rootView, ConstraintLayout headerLayout,
      FrameLayout thumbnailFrame, AppCompatImageView arrowView, RoundedImageView thumbnailView,
      RecyclerView pageList, TextView nameText, View lineView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.thumbnailFrame = thumbnailFrame;
    this.arrowView = arrowView;
    this.thumbnailView = thumbnailView;
    this.pageList = pageList;
    this.nameText = nameText;
    this.lineView = lineView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
