/*
 * Binds the tool screen's layout to sixteen typed fields. inflate builds the tree and hands it to
 * bind, which looks up each required child in a fixed order inside a labeled block. A missing view
 * breaks out of the block and the method throws with that view's resource name; otherwise it
 * constructs the binding. Three further views are checked but not kept, so the layout must still
 * contain them. The constructor stores its arguments as given, and getRoot returns the root typed
 * as a ConstraintLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the tool screen: back, the primary action, upgrade card, the chosen file, ads, tabs and pager.
 */
public final class ToolFileBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frBack;
  public final TextView btnPrimary;
  public final ConstraintLayout cslUpgrade;
  public final FrameLayout frFile;
  /**
   * Declared as plain View, so any view type under fr_shadow binds here without a cast.
   */
  public final View frShadow;
  public final ImageView ivIcon;
  public final ImageView ivAction;
  public final FrameLayout layoutAds;
  public final ShimmerFrameLayout shimmerAds;
  public final LinearLayout llActions;
  public final LinearLayout llDocInfo;
  public final TabLayout tabLayout;
  public final TextView tvTitle;
  public final TextView tvFileName;
  public final ViewPager2 viewPager;

  public ToolFileBinding(ConstraintLayout rootView, FrameLayout frBack, TextView btnPrimary, ConstraintLayout cslUpgrade, FrameLayout frFile, View frShadow, ImageView ivIcon, ImageView ivAction, FrameLayout layoutAds, ShimmerFrameLayout shimmerAds, LinearLayout llActions, LinearLayout llDocInfo, TabLayout tabLayout, TextView tvTitle, TextView tvFileName, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.frBack = frBack;
    this.btnPrimary = btnPrimary;
    this.cslUpgrade = cslUpgrade;
    this.frFile = frFile;
    this.frShadow = frShadow;
    this.ivIcon = ivIcon;
    this.ivAction = ivAction;
    this.layoutAds = layoutAds;
    this.shimmerAds = shimmerAds;
    this.llActions = llActions;
    this.llDocInfo = llDocInfo;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvFileName = tvFileName;
    this.viewPager = viewPager;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  public static ToolFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root get layout parameters generated from
    // parent; attaching is then done by hand below, so the view joins parent only when asked.
    View root = inflater.inflate(com.pelvivik.alldocument.pdfreader.R.layout.activity_tool_file, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly;
    // with false, parent may be null and only affects layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  public static ToolFileBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every failed lookup leaves through break missingId, and the block otherwise ends in a
    // return, so reaching the code after the block always means id names a missing view.
    missingId: {
      id = com.pelvivik.alldocument.pdfreader.R.id.fr_back;
      // Lookups are sequential, so if both fr_back and tv_title were missing, only fr_back would
      // be reported.
      FrameLayout frBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frBack == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.btn_primary;
      TextView btnPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.csl_upgrade;
      ConstraintLayout cslUpgrade = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cslUpgrade == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.fr_file;
      FrameLayout frFile = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frFile == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.fr_shadow;
      View frShadow = ViewBindings.findChildViewById(rootView, id);
      if (frShadow == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.iv_action;
      ImageView ivAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.layout_ads;
      FrameLayout layoutAds = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.shimmer_ads;
      ShimmerFrameLayout shimmerAds = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerAds == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.ll_actions;
      LinearLayout llActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.ll_doc_info;
      LinearLayout llDocInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDocInfo == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.tv_file_name;
      TextView tvFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // guideline, iv_back and tv_subtitle must exist but are not passed to the constructor;
      // removing any of them from the layout makes bind throw even though no field uses it.
      id = com.pelvivik.alldocument.pdfreader.R.id.guideline;
      Guideline check15 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (check15 == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.iv_back;
      ImageView check16 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (check16 == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.tv_subtitle;
      TextView check17 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (check17 == null) {
        break missingId;
      }

      // Casting rootView needs the layout's root to be a ConstraintLayout. The argument order must
      // match the constructor's parameter list, because several neighbouring arguments share a
      // type and a swap would still compile.
      return new ToolFileBinding((ConstraintLayout) rootView, frBack, btnPrimary, cslUpgrade, frFile, frShadow, ivIcon, ivAction, layoutAds, shimmerAds, llActions, llDocInfo, tabLayout, tvTitle, tvFileName, viewPager);
    }
    // Example: a layout without shimmer_ads gets here with id set to R.id.shimmer_ads, and the
    // thrown NullPointerException names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
