/*
 * Builds a binding for a tool file-picking page. inflate creates the view tree and hands it to
 * bind, which looks up each required child by numeric id, stops at the first missing one and
 * throws with its resource name. bind can also be called on a view inflated elsewhere. Four of the
 * looked-up views must exist but are not kept in fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the tool file picker page: back, convert, check-all, type filter chips, upgrade card, search, tabs and pager.
 */
public final class FragmentToolFileBinding implements ViewBinding {
  /**
   * The root of the tree, exposed through getRoot with its concrete ConstraintLayout type.
   */
  public final ConstraintLayout rootView;

  public final FrameLayout flBack;
  public final TextView btnConvert;
  public final FrameLayout layoutActions;
  public final CheckBox checkAll;
  public final ChipGroup chipGroupFilter;
  public final ConstraintLayout cslUpgrade;
  public final View viewLine;
  public final SearchView searchView;
  public final ConstraintLayout layoutTitle;
  public final RelativeLayout layoutSearch;
  public final TabLayout tabLayout;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvOption;
  public final ViewPager2 viewPager;

  /**
   * Stores the root and the fifteen child views unchanged; bind is the path that ensures none of
   * them is null.
   */
  public FragmentToolFileBinding(ConstraintLayout rootView, FrameLayout flBack, TextView btnConvert, FrameLayout layoutActions, CheckBox checkAll, ChipGroup chipGroupFilter, ConstraintLayout cslUpgrade, View viewLine, SearchView searchView, ConstraintLayout layoutTitle, RelativeLayout layoutSearch, TabLayout tabLayout, TextView tvTitle, TextView tvSubtitle, TextView tvOption, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.btnConvert = btnConvert;
    this.layoutActions = layoutActions;
    this.checkAll = checkAll;
    this.chipGroupFilter = chipGroupFilter;
    this.cslUpgrade = cslUpgrade;
    this.viewLine = viewLine;
    this.searchView = searchView;
    this.layoutTitle = layoutTitle;
    this.layoutSearch = layoutSearch;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvOption = tvOption;
    this.viewPager = viewPager;
  }

  /**
   * The covariant return type lets callers use ConstraintLayout methods on the root without a
   * cast.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent to inflate without attaching there lets the root take layout params from that
   * parent. When attachToParent is true the root is added afterwards, so parent must then be
   * non-null or the call on it throws NullPointerException.
   */
  public static FragmentToolFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558531, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing view throws with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Starts from an existing root, so the same lookup serves both inflate and views created by
   * other means.
   */
  public static FragmentToolFileBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any check skips the constructor call and falls through to the throw after the
    // block.
    missingId: {
      id = 2131362064;
      FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = 2131362006;
      TextView btnConvert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = 2131362091;
      FrameLayout layoutActions = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = 2131362129;
      CheckBox checkAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = 2131362162;
      ChipGroup chipGroupFilter = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilter == null) {
        break missingId;
      }

      id = 2131362239;
      ConstraintLayout cslUpgrade = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cslUpgrade == null) {
        break missingId;
      }

      id = 2131362426;
      // Kept as a plain View, so no cast is applied and a view of any type with this id passes.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = 2131362708;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = 2131362716;
      ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = 2131362782;
      RelativeLayout layoutSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = 2131363524;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363567;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131363650;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = 2131363739;
      TextView tvOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = 2131363810;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The next four lookups only check that the views are present. Their results are never
      // passed to the constructor, yet a missing one still fails the whole bind.
      id = 2131362457;
      // The Guideline cast means a view with this id but of another type raises ClassCastException
      // instead of the missing-view error.
      Guideline check15 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (check15 == null) {
        break missingId;
      }

      id = 2131362463;
      Guideline check16 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (check16 == null) {
        break missingId;
      }

      id = 2131362507;
      ImageView check17 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (check17 == null) {
        break missingId;
      }

      id = 2131362572;
      AppCompatImageView check18 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (check18 == null) {
        break missingId;
      }

      // The root cast requires the passed view to be a ConstraintLayout; any other type fails
      // here, after all the children were found.
      return new FragmentToolFileBinding((ConstraintLayout) rootView, flBack, btnConvert, layoutActions, checkAll, chipGroupFilter, cslUpgrade, viewLine, searchView, layoutTitle, layoutSearch, tabLayout, tvTitle, tvSubtitle, tvOption, viewPager);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
