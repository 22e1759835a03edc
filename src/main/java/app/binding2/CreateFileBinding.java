/*
 * Builds the new-file screen's binding in one step. inflate creates the layout without a parent
 * and looks up the toolbar, tabs, pager and banner container in that order. It binds the toolbar's
 * included layout through ToolbarBinding, then builds the object whose getRoot returns the root
 * ConstraintLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.R;

/**
 * Holds the views of the new-file screen (layout activity_create_file): its toolbar, the tabs
 * (images, Word, Excel, PowerPoint) over their pager, and the banner container.
 */
public final class CreateFileBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final ToolbarBinding toolbar;

   public final TabLayout tabLayout;

   public final ViewPager2 viewPager;

   public final FrameLayout layoutAds;

   public CreateFileBinding(ConstraintLayout rootView, ToolbarBinding toolbar, TabLayout tabLayout,
       ViewPager2 viewPager, FrameLayout layoutAds) {
     this.rootView = rootView;
     this.toolbar = toolbar;
     this.tabLayout = tabLayout;
     this.viewPager = viewPager;
     this.layoutAds = layoutAds;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }

   /**
    * The layout is inflated with no parent, so the root gets no layout params from a container;
    * the caller sets it as content or adds it elsewhere.
    */
   public static CreateFileBinding inflate(LayoutInflater inflater) {
     View root = inflater.inflate(R.layout.activity_create_file, null, false);
     // id is set before the block so that a missing toolbar, the first lookup, is the id reported.
     int id = R.id.create_toolbar;
     missing:
     {
       View toolbarView = ViewBindings.findChildViewById(root, id);
       if (toolbarView == null) break missing;
       // The found view is handed to ToolbarBinding.bind, which builds the nested binding from the
       // included layout's root.
       ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
       id = R.id.create_tabs;
       TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
       if (tabLayout == null) break missing;
       id = R.id.create_pager;
       ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
       if (viewPager == null) break missing;
       id = R.id.create_ads;
       FrameLayout layoutAds = ViewBindings.findChildViewById(root, id);
       if (layoutAds == null) break missing;
       // The root must be a ConstraintLayout, or this cast throws ClassCastException.
       return new CreateFileBinding((ConstraintLayout) root, toolbar, tabLayout, viewPager, layoutAds);
     }
     String missingId = root.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
