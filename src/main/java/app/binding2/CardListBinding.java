/*
 * Holds typed references to the views of one card-style screen, so callers use fields instead of
 * looking each view up by id. The constructor stores each argument in the field of the same name
 * without checks. getRoot returns the ConstraintLayout at the top of the tree.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameRecyclerBinding;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout contentFrame;

  public final RecyclerView firstRecycler;

  public final TextView footerText;

  public final LinearLayout linearRow;

  public final RecyclerView secondRecycler;

  /**
   * Holds a nested binding object rather than a view, so the widgets of that sub-layout are
   * reached through it.
   */
  public final FrameRecyclerBinding emptyState;

  public final AppCompatImageView firstIcon;

  public final CardView cardView;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdIcon;

  public final TextView titleText;

  /**
   * Parameter order differs from field order, and several parameters share a type (three icons,
   * two recyclers, two TextViews), so a swapped argument still compiles and binds the wrong view.
   */
  public CardListBinding(ConstraintLayout rootView, FrameLayout contentFrame,
      CardView cardView, TextView footerText, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
      LinearLayout linearRow, FrameRecyclerBinding emptyState,
      RecyclerView firstRecycler, RecyclerView secondRecycler, TextView titleText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.firstRecycler = firstRecycler;
    this.footerText = footerText;
    this.linearRow = linearRow;
    this.secondRecycler = secondRecycler;
    this.emptyState = emptyState;
    this.firstIcon = firstIcon;
    this.cardView = cardView;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
