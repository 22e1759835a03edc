/*
 * Bundles the viewer screen's views into final fields so callers reach each one without lookups.
 * The constructor takes every view already found, and getRoot hands back the root
 * ConstraintLayout. The toolbar and search bar arrive as nested bindings rather than raw views, so
 * their children are reached through those objects.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of the HWP viewer screen (layout activity_hwp_viewer); HWPDocumentViewerActivity
 * inflates it and checks each view.
 */
public final class BriteRaBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final ConstraintLayout errorView;

   public final ConstraintLayout loadingView;

   public final FrameLayout bannerLayout;

   public final ToolbarBinding toolbar;

   public final ShimmerFrameLayout overlayView;

   public final ViewerBarBinding searchBar;

   public final WebView webView;

   public BriteRaBinding(ConstraintLayout rootView, ConstraintLayout errorView, ConstraintLayout loadingView,
       FrameLayout bannerLayout, ToolbarBinding toolbar, ShimmerFrameLayout overlayView,
       ViewerBarBinding searchBar, WebView webView) {
     this.rootView = rootView;
     this.errorView = errorView;
     this.loadingView = loadingView;
     this.bannerLayout = bannerLayout;
     this.toolbar = toolbar;
     this.overlayView = overlayView;
     this.searchBar = searchBar;
     this.webView = webView;
   }

   /**
    * Returns the root given to the constructor unchanged; the constructor does not check it, so a
    * null passed in comes back as null.
    */
   @Override
   public final View getRoot() {
     return rootView;
   }
}
