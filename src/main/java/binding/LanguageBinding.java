/*
 * Gathers the language screen's views into one object, so screen code reaches each one by field
 * instead of looking it up by id; getRoot hands back the outermost layout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the language screen (layout activity_language).
 */
public final class LanguageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout btnBack;

  public final FrameLayout btnConfirm;

  public final FrameLayout frNativeAd;

  public final ConstraintLayout layoutHeader;

  public final RecyclerView rvLanguages;

  public final View divider;

  public final TextView tvTitle;

  /**
   * Only stores the views it is given, with no lookup or check, so each must already come from the
   * inflated layout and arrive in this order.
   */
  public LanguageBinding(ConstraintLayout rootView, FrameLayout btnBack, FrameLayout btnConfirm,
      FrameLayout frNativeAd, ConstraintLayout layoutHeader, RecyclerView rvLanguages, View divider,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.frNativeAd = frNativeAd;
    this.layoutHeader = layoutHeader;
    this.rvLanguages = rvLanguages;
    this.divider = divider;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
