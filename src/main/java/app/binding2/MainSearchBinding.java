/*
 * Binds the views of a search screen layout to typed fields. Unlike the inflating bindings, bind
 * takes a view the caller has already inflated. It checks that every required child exists under
 * it, in a fixed order, and throws on the first one missing with its resource name. When all are
 * present, the root is cast to ConstraintLayout and the views go to the constructor, and getRoot
 * returns that same root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainSearchBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final FrameLayout back;

   public final FrameLayout bookmarks;

   public final FrameLayout container;

   public final FrameLayout overlay;

   public final Guideline guide;

   public final AppCompatImageView hint;

   public final AppCompatImageView icon;

   public final FrameLayout searchContainer;

   public final ImageView search;

   /**
    * Typed as the app's ImageViewTheme. The cast in bind throws a ClassCastException if the view
    * under that id is not an ImageViewTheme.
    */
   public final ImageViewTheme menu;

   public final ConstraintLayout header;

   public final TextView tvRecent;

   /**
    * There are thirteen positional parameters: five are FrameLayouts and two are
    * AppCompatImageViews. Because same-typed swaps compile, arguments must follow this exact
    * order.
    */
   public MainSearchBinding(ConstraintLayout rootView, FrameLayout back, FrameLayout bookmarks,
       FrameLayout container, FrameLayout overlay, Guideline guide, AppCompatImageView hint,
       AppCompatImageView icon, FrameLayout searchContainer, ImageView search,
       ImageViewTheme menu, ConstraintLayout header, TextView tvRecent) {
     this.rootView = rootView;
     this.back = back;
     this.bookmarks = bookmarks;
     this.container = container;
     this.overlay = overlay;
     this.guide = guide;
     this.hint = hint;
     this.icon = icon;
     this.searchContainer = searchContainer;
     this.search = search;
     this.menu = menu;
     this.header = header;
     this.tvRecent = tvRecent;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }

   /**
    * rootView is not inflated here. If it lacks any of the children below, bind throws, and if it
    * is not a ConstraintLayout, the final cast throws.
    */
   public static MainSearchBinding bind(View rootView) {
     // id holds the view being looked up, so a missing one can be named in the error.
     int id;
     // Lookups run in the order written and stop at the first null. For example, if back,
     // bookmarks and container are found but overlay is not, the exception names overlay's
     // resource and the later views are never searched.
     missingId: {
       id = 2131361999;
       FrameLayout back = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (back == null) {
         break missingId;
       }

       id = 2131362000;
       FrameLayout bookmarks = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (bookmarks == null) {
         break missingId;
       }

       id = 2131362015;
       FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (container == null) {
         break missingId;
       }

       id = 2131362423;
       FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (overlay == null) {
         break missingId;
       }

       id = 2131362458;
       Guideline guide = (Guideline) ViewBindings.findChildViewById(rootView, id);
       if (guide == null) {
         break missingId;
       }

       id = 2131362566;
       AppCompatImageView hint = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
       if (hint == null) {
         break missingId;
       }

       id = 2131362567;
       AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
       if (icon == null) {
         break missingId;
       }

       id = 2131362661;
       FrameLayout searchContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (searchContainer == null) {
         break missingId;
       }

       id = 2131362574;
       ImageView search = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (search == null) {
         break missingId;
       }

       id = 2131362669;
       ImageViewTheme menu = (ImageViewTheme) ViewBindings.findChildViewById(rootView, id);
       if (menu == null) {
         break missingId;
       }

       id = 2131363381;
       SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
       if (searchView == null) {
         break missingId;
       }

       id = 2131363614;
       ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
       if (header == null) {
         break missingId;
       }

       id = 2131363754;
       TextView tvRecent = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvRecent == null) {
         break missingId;
       }

       // Argument order follows the constructor, which here matches the field order.
       return new MainSearchBinding((ConstraintLayout) rootView, back, bookmarks, container,
           overlay, guide, hint, icon, searchContainer, search, menu, header, tvRecent);
     }
     // id still holds the failing lookup's id, so the message names exactly the first missing
     // view.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
