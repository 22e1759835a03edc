/*
 * Keeps typed references to the views of a search screen: back and filter frames, a search card
 * and SearchView, header and ad frames, a toolbar layout, the result list with its empty-state
 * sub-binding, and a title. Nothing is looked up here. The constructor stores each argument
 * unchanged, and getRoot returns the outer ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameRecyclerBinding;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout backButton;

  public final CardView searchCard;

  public final FrameLayout headerFrame;

  public final FrameLayout filterButton;

  public final FrameLayout adContainer;

  public final FrameRecyclerBinding emptyState;

  public final RecyclerView recyclerView;

  public final SearchView searchView;

  public final ConstraintLayout toolbarLayout;

  public final TextView titleText;

  /**
   * Four parameters are FrameLayouts and two are ConstraintLayouts (rootView and toolbarLayout),
   * so positions must match the field meanings; a swap still compiles.
   */
  public SearchListBinding(ConstraintLayout rootView, FrameLayout backButton,
      CardView searchCard, FrameLayout headerFrame, ConstraintLayout toolbarLayout,
      FrameLayout filterButton, FrameLayout adContainer, SearchView searchView,
      FrameRecyclerBinding emptyState, RecyclerView recyclerView, TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchCard = searchCard;
    this.headerFrame = headerFrame;
    this.filterButton = filterButton;
    this.adContainer = adContainer;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
