/*
 * Holds final references to the main screen's views, each set once by the constructor from views
 * the caller has already found. getRoot returns the ConstraintLayout passed as rootView, which is
 * what the ViewBinding interface exposes to generic code that only needs the top view. The class
 * does no lookup, inflation or event wiring of its own.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of the main screen (layout activity_main_doc): the page pager, the banner slot and the
 * bottom buttons.
 */
public final class ActivityMainDocBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayoutCompat actions;

  public final AppCompatImageView btnAiTool;

  public final AppCompatTextView btnDoc;

  public final AppCompatTextView btnAll;

  public final AppCompatTextView btnPdf;

  public final AppCompatTextView btnTools;

  public final FrameLayout containerAds;

  public final ShimmerFrameLayout containerShimmer;

  public final View indicator;

  public final ViewPager2 vpMain;

  /**
   * Arguments map to fields by position. The four AppCompatTextView buttons share a type, so
   * swapping two of them still compiles but binds the wrong view.
   */
  public ActivityMainDocBinding(ConstraintLayout rootView, LinearLayoutCompat actions,
      AppCompatImageView btnAiTool, AppCompatTextView btnDoc, AppCompatTextView btnAll,
      AppCompatTextView btnPdf, AppCompatTextView btnTools, FrameLayout containerAds,
      ShimmerFrameLayout containerShimmer, View indicator, ViewPager2 vpMain) {
    this.rootView = rootView;
    this.actions = actions;
    this.btnAiTool = btnAiTool;
    this.btnDoc = btnDoc;
    this.btnAll = btnAll;
    this.btnPdf = btnPdf;
    this.btnTools = btnTools;
    this.containerAds = containerAds;
    this.containerShimmer = containerShimmer;
    this.indicator = indicator;
    this.vpMain = vpMain;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
