/*
 * Groups the views of an image folder page into final fields. The constructor stores them as
 * given, and getRoot returns the ConstraintLayout root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** The image folder page (fragment_image_list): back, title, select all, the images, share and save. */
public final class ImageListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frameBack;

  public final LinearLayout layoutBottom;

  /**
   * The list's layout manager and adapter are not set by this class and must be supplied by the
   * page code.
   */
  public final RecyclerView rcv;

  public final TextView txtSave;

  public final TextView txtSelectAll;

  public final TextView txtShare;

  public final TextView txtTitle;

  /**
   * Assigns each argument unchanged without checks, so a null argument stays null in its field
   * until it is first used.
   */
  public ImageListBinding(ConstraintLayout rootView, FrameLayout frameBack,
      LinearLayout layoutBottom, RecyclerView rcv, TextView txtSave, TextView txtSelectAll,
      TextView txtShare, TextView txtTitle) {
    this.rootView = rootView;
    this.frameBack = frameBack;
    this.layoutBottom = layoutBottom;
    this.rcv = rcv;
    this.txtSave = txtSave;
    this.txtSelectAll = txtSelectAll;
    this.txtShare = txtShare;
    this.txtTitle = txtTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
