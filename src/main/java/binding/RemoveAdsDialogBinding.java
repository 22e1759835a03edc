/*
 * Bundles the exit dialog's views so dialog code reaches the ad slot, the exit, close and
 * remove-ads buttons and the title by field; the constructor only stores them, and getRoot gives
 * the outer FrameLayout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the exit dialog with its remove-ads offer (layout dialog_remove_ads).
 */
public final class RemoveAdsDialogBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout frAds;

  public final TextView btnClose;

  public final TextView btnExit;

  public final TextView btnRemoveAds;

  public final View divider;

  public final LinearLayout layoutRemove;

  public final View dividerBottom;

  public final TextView tvTitle;

  /**
   * Takes nine views in a fixed order; several of them share the TextView or View type, so a
   * swapped argument compiles and wires the wrong view.
   */
  public RemoveAdsDialogBinding(FrameLayout rootView, FrameLayout frAds, TextView btnClose,
      TextView btnExit, TextView btnRemoveAds, View divider, LinearLayout layoutRemove,
      View dividerBottom, TextView tvTitle) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.btnClose = btnClose;
    this.btnExit = btnExit;
    this.btnRemoveAds = btnRemoveAds;
    this.divider = divider;
    this.layoutRemove = layoutRemove;
    this.dividerBottom = dividerBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
