/*
 * Stores the views handed to the constructor without checking or looking them up. searchBar is a
 * nested binding, not a view, so the search bar's own views are reached through it.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;
import com.torvozo.ui.handlefile.signature.Document.PDSViewPager;

/**
 * Views of the PDF signing screen. PdfSignViewActivity inflates the layout and checks every view
 * before calling the constructor.
 */
public final class ActivityPdfSignBinding implements ViewBinding {
   public final RelativeLayout rootView;

   public final ImageViewTheme themeImage;

   public final RelativeLayout pageContainer;

   public final FrameLayout frameContainer;

   public final MainSearchBinding searchBar;

   public final PDSViewPager pager;

   public ActivityPdfSignBinding(RelativeLayout rootView, ImageViewTheme themeImage,
       RelativeLayout pageContainer, FrameLayout frameContainer, MainSearchBinding searchBar,
       PDSViewPager pager) {
     this.rootView = rootView;
     this.themeImage = themeImage;
     this.pageContainer = pageContainer;
     this.frameContainer = frameContainer;
     this.searchBar = searchBar;
     this.pager = pager;
   }

   /**
    * Gives the outer RelativeLayout, the view that holds the rest and is set as the screen's
    * content.
    */
   @Override
   public final RelativeLayout getRoot() {
     return rootView;
   }
}
