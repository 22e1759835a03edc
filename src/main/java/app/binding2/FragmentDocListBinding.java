/*
 * Inflates a layout, finds each required child view by resource id and packs them into final
 * fields for a fragment to use. inflate is the only way in: it looks the views up one by one
 * inside a labeled block, and any lookup that returns null breaks out to a path that turns the
 * last tried id into its resource name and throws. The root must be a ConstraintLayout because the
 * constructor call casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the "all documents" page of the home screen: the toolbar with search, sort and premium
 * buttons, the selection and search bars, the type tabs and the pull-to-refresh pager.
 */
public final class FragmentDocListBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns; the toolbar, tabs and pager are all children found
   * beneath it.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout toolbarLayout;

  public final TextView titleText;

  public final LinearLayout toolbarActions;

  public final TextView btnSearch;

  public final TextView btnFilter;

  /**
   * Despite its name, this field is filled from the view with id btn_premium in inflate.
   */
  public final TextView btnCard;

  public final TextView toolbarMenu;

  public final LinearLayout selectionHeader;

  public final TextView btnBack;

  public final FrameLayout searchLayout;

  public final SearchView searchView;

  public final LinearLayout selectionActions;

  /**
   * Filled from the view with id btn_delete_selected.
   */
  public final TextView btnMore;

  public final TabLayout tabLayout;

  public final SmartRefreshLayout refreshLayout;

  public final ViewPager2 viewPager;

  public final FrameLayout adContainer;

  /**
   * Stores all eighteen views as given without checking them; inflate is the path that guarantees
   * each one is non-null.
   */
  public FragmentDocListBinding(ConstraintLayout rootView, ConstraintLayout toolbarLayout,
      TextView titleText, LinearLayout toolbarActions, TextView btnSearch, TextView btnFilter,
      TextView btnCard, TextView toolbarMenu, LinearLayout selectionHeader, TextView btnBack,
      FrameLayout searchLayout, SearchView searchView, LinearLayout selectionActions,
      TextView btnMore, TabLayout tabLayout, SmartRefreshLayout refreshLayout,
      ViewPager2 viewPager, FrameLayout adContainer) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
    this.toolbarActions = toolbarActions;
    this.btnSearch = btnSearch;
    this.btnFilter = btnFilter;
    this.btnCard = btnCard;
    this.toolbarMenu = toolbarMenu;
    this.selectionHeader = selectionHeader;
    this.btnBack = btnBack;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.selectionActions = selectionActions;
    this.btnMore = btnMore;
    this.tabLayout = tabLayout;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
    this.adContainer = adContainer;
  }

  public static FragmentDocListBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no layout params from a
    // container and the caller decides where to add it.
    View rootView = inflater.inflate(R.layout.fragment_doc_list, null, false);
    // Holds the id currently being looked up, so that after a break the error can name exactly the
    // view that was missing.
    int id;
    // Each break inside this block skips the final return and lands on the throw below; control
    // reaches the constructor call only when all seventeen children are found.
    missingId: {
      id = R.id.layout_toolbar;
      // findChildViewById searches below the root, so a view with this id must be a descendant. A
      // view whose type differs from the cast raises ClassCastException rather than returning
      // null.
      ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.layout_toolbar_actions;
      LinearLayout toolbarActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActions == null) {
        break missingId;
      }
      id = R.id.btn_search;
      TextView btnSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }
      id = R.id.btn_filter;
      TextView btnFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }
      id = R.id.btn_premium;
      TextView btnCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }
      id = R.id.btn_menu;
      TextView toolbarMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenu == null) {
        break missingId;
      }
      id = R.id.layout_selection;
      LinearLayout selectionHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectionHeader == null) {
        break missingId;
      }
      id = R.id.btn_back;
      TextView btnBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.layout_search;
      FrameLayout searchLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.layout_selection_actions;
      LinearLayout selectionActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectionActions == null) {
        break missingId;
      }
      id = R.id.btn_delete_selected;
      TextView btnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // The cast of the root to ConstraintLayout fails at run time if the layout's top element is
      // another type.
      return new FragmentDocListBinding((ConstraintLayout) rootView, toolbarLayout, titleText,
          toolbarActions, btnSearch, btnFilter, btnCard, toolbarMenu, selectionHeader, btnBack,
          searchLayout, searchView, selectionActions, btnMore, tabLayout, refreshLayout,
          viewPager, adContainer);
    }
    // Reached only through a break. For example, if tab_layout is absent, id still holds
    // R.id.tab_layout and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
