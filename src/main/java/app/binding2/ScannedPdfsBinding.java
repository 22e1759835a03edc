package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the scanned-files screen: the title bar, the tabs and their pages. ScannedPdfsActivity
 * inflates the layout and checks every view before calling the constructor.
 */
public final class ScannedPdfsBinding implements ViewBinding {
   public final LinearLayout rootView;

   public final ViewPager2 pager;

   public final TabLayout tabLayout;

   public final MainSearchBinding toolbar;

   public ScannedPdfsBinding(LinearLayout rootView, ViewPager2 pager, TabLayout tabLayout,
       MainSearchBinding toolbar) {
     this.rootView = rootView;
     this.pager = pager;
     this.tabLayout = tabLayout;
     this.toolbar = toolbar;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
}
