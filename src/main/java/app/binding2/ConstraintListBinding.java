/*
 * Pairs a ConstraintLayout root with its list and an empty-state sub-binding; the constructor only
 * stores references, and getRoot returns the layout.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MainSearchBinding emptyState;

  public final RecyclerView recyclerView;

  /**
   * Takes recyclerView before emptyState, which is the reverse of the field order.
   */
  public ConstraintListBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, MainSearchBinding emptyState) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
