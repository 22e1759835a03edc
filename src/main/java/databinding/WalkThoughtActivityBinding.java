/*
 * Keeps final references to the walkthrough screen's views. getRoot exposes the FrameLayout given
 * as rootView through ViewBinding, and the class wires no pager, indicator or button itself.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.rd.PageIndicatorView;

/**
 * Views of the walkthrough screen (layout activity_walk_thought).
 */
public final class WalkThoughtActivityBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatTextView btnGetStarted;

  public final AppCompatTextView btnNextStep;

  public final AppCompatTextView btnSkip;

  public final View topSpace;

  public final FrameLayout nativeAdFrame;

  public final PageIndicatorView indicator;

  public final AppCompatTextView tvDescription;

  public final AppCompatTextView tvTitle;

  public final View bottomLine;

  /**
   * ViewPager2 shows no pages until an adapter is set on it, and this class sets none.
   */
  public final ViewPager2 viewPager;

  /**
   * Five AppCompatTextViews and two plain Views, topSpace and bottomLine, sit in this parameter
   * list, so arguments must follow the field order exactly. Swaps among same-typed views still
   * compile.
   */
  public WalkThoughtActivityBinding(FrameLayout rootView, AppCompatTextView btnGetStarted,
      AppCompatTextView btnNextStep, AppCompatTextView btnSkip, View topSpace,
      FrameLayout nativeAdFrame, PageIndicatorView indicator, AppCompatTextView tvDescription,
      AppCompatTextView tvTitle, View bottomLine, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.btnNextStep = btnNextStep;
    this.btnSkip = btnSkip;
    this.topSpace = topSpace;
    this.nativeAdFrame = nativeAdFrame;
    this.indicator = indicator;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.bottomLine = bottomLine;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
