/*
 * Holds each view of a settings screen that callers reach directly: five theme views, sixteen
 * rows, two switches, a tab strip, grouping layouts, header and footer frames, a logo and a
 * version label. The object does no lookup or inflation of its own. All views arrive through one
 * long constructor and never change, because every field is final.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the views passed in, stored without null checks. The root is the NestedScrollView.
 * lnGroup2 is a separate ScrollView field and is not what getRoot returns.
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so callers can use its scroll methods without casting.
   */
  public final NestedScrollView rootView;

  public final ConstraintLayout contentLayout;

  public final FrameLayout headerFrame;

  /**
   * The five theme fields share the custom ImageViewTheme type, so their position in the
   * constructor alone decides which view each name points at.
   */
  public final ImageViewTheme themeOne;

  public final ImageViewTheme themeTwo;

  public final ImageViewTheme themeThree;

  public final ImageViewTheme themeFour;

  public final ImageViewTheme themeFive;

  public final FrameLayout footerFrame;

  public final ImageView logoImage;

  public final LinearLayout lnGroup1;

  public final ScrollView lnGroup2;

  public final LinearLayout secondSection;

  public final LinearLayout thirdSection;

  /**
   * Sixteen rows of the same RelativeLayout type, named only by position; the constructor assigns
   * them in order one through sixteen, so inserting a row means shifting every later argument.
   */
  public final RelativeLayout rowOne;

  public final RelativeLayout rowTwo;

  public final RelativeLayout rowThree;

  public final RelativeLayout rowFour;

  public final RelativeLayout rowFive;

  public final RelativeLayout rowSix;

  public final RelativeLayout rowSeven;

  public final RelativeLayout rowEight;

  public final RelativeLayout rowNine;

  public final RelativeLayout rowTen;

  public final RelativeLayout rowEleven;

  public final RelativeLayout rowTwelve;

  public final RelativeLayout rowThirteen;

  public final RelativeLayout rowFourteen;

  public final RelativeLayout rowFifteen;

  public final RelativeLayout rowSixteen;

  /**
   * Both switches are SwitchMaterial; this class registers no listeners, so reading or reacting to
   * their state is up to the caller.
   */
  public final SwitchMaterial firstSwitch;

  public final SwitchMaterial secondSwitch;

  public final TabLayout tabLayout;

  /**
   * This class never sets the text of this view.
   */
  public final AppCompatTextView versionText;

  /**
   * Thirty-four parameters come in field order, many of the same type, so a misplaced argument
   * compiles and silently binds the wrong view; lnGroup2 is the only ScrollView parameter, so it
   * at least cannot be swapped with the LinearLayouts.
   */
  public SettingsBinding(NestedScrollView rootView,
      ConstraintLayout contentLayout, FrameLayout headerFrame,
      ImageViewTheme themeOne, ImageViewTheme themeTwo, ImageViewTheme themeThree,
      ImageViewTheme themeFour, ImageViewTheme themeFive, FrameLayout footerFrame,
      ImageView logoImage, LinearLayout lnGroup1, ScrollView lnGroup2,
      LinearLayout secondSection, LinearLayout thirdSection, RelativeLayout rowOne,
      RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour,
      RelativeLayout rowFive, RelativeLayout rowSix, RelativeLayout rowSeven,
      RelativeLayout rowEight, RelativeLayout rowNine, RelativeLayout rowTen,
      RelativeLayout rowEleven, RelativeLayout rowTwelve, RelativeLayout rowThirteen,
      RelativeLayout rowFourteen, RelativeLayout rowFifteen, RelativeLayout rowSixteen,
      SwitchMaterial firstSwitch, SwitchMaterial secondSwitch, TabLayout tabLayout,
      AppCompatTextView versionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerFrame = headerFrame;
    this.themeOne = themeOne;
    this.themeTwo = themeTwo;
    this.themeThree = themeThree;
    this.themeFour = themeFour;
    this.themeFive = themeFive;
    this.footerFrame = footerFrame;
    this.logoImage = logoImage;
    this.lnGroup1 = lnGroup1;
    this.lnGroup2 = lnGroup2;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.rowEleven = rowEleven;
    this.rowTwelve = rowTwelve;
    this.rowThirteen = rowThirteen;
    this.rowFourteen = rowFourteen;
    this.rowFifteen = rowFifteen;
    this.rowSixteen = rowSixteen;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.tabLayout = tabLayout;
    this.versionText = versionText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
