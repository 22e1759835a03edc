/*
 * Binds the viewer bar layout to typed fields whose names differ from the buttons they hold; the
 * class comment gives which is which. bind finds the row and then four buttons in order. It then
 * either builds the binding, with the root cast to FrameLayout, or throws naming the first missing
 * id.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of the HWP viewer's bar (layout hwp_viewer_bar): back (container), search
 * (panel), zoom out (toolbar) and zoom in (header) on one row (bottomBar).
 */
public final class ViewerBarBinding implements ViewBinding {
   public final FrameLayout root;

   public final LinearLayout bottomBar;

   public final FrameLayout container;

   public final FrameLayout panel;

   public final FrameLayout toolbar;

   public final FrameLayout header;

   public ViewerBarBinding(FrameLayout root, LinearLayout bottomBar, FrameLayout container,
       FrameLayout panel, FrameLayout toolbar, FrameLayout header) {
     this.root = root;
     this.bottomBar = bottomBar;
     this.container = container;
     this.panel = panel;
     this.toolbar = toolbar;
     this.header = header;
   }

   @Override
   public final View getRoot() {
     return root;
   }

   /** Binds an inflated hwp_viewer_bar; a missing view is reported by its resource name. */
   public static ViewerBarBinding bind(View rootView) {
     // Lookups nest, so each happens only after the previous one found its view; the first null
     // falls through to the error with id left at that view.
     int id = R.id.hwp_bar_row;
     LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
     if (bottomBar != null) {
       id = R.id.hwp_bar_back;
       FrameLayout container = ViewBindings.findChildViewById(rootView, id);
       if (container != null) {
         id = R.id.hwp_bar_search;
         FrameLayout panel = ViewBindings.findChildViewById(rootView, id);
         if (panel != null) {
           id = R.id.hwp_bar_zoom_out;
           FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
           if (toolbar != null) {
             id = R.id.hwp_bar_zoom_in;
             FrameLayout header = ViewBindings.findChildViewById(rootView, id);
             if (header != null) {
               // The root must be a FrameLayout; otherwise the cast throws ClassCastException even
               // with all children found.
               return new ViewerBarBinding((FrameLayout) rootView, bottomBar, container, panel, toolbar, header);
             }
           }
         }
       }
     }
     // Example: a layout lacking hwp_bar_zoom_in passes the first four lookups and throws naming
     // hwp_bar_zoom_in.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
