package app.binding2;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the scanned-images page (layout fragment_scanned_images); DocumentListFragment looks
 * them up and null-checks them in its inflateBinding.
 */
public final class DocumentListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /** The button under the empty message. */
  public final TextView actionText;

  /** Shown instead of the list when there is nothing to list. */
  public final ConstraintLayout emptyLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public DocumentListBinding(ConstraintLayout rootView, TextView actionText,
      ConstraintLayout emptyLayout, ProgressBar progressBar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
