/*
 * Binds a card-like layout whose root is a ConstraintLayout rather than a CardView. inflate builds
 * it under a parent without attaching it, looks up each required child in the order written and
 * throws on the first one missing, naming its resource. On success the constructor stores the
 * views, and getRoot returns the ConstraintLayout for the caller to place.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineCardBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final FrameLayout badge;

   public final FrameLayout container;

   public final AppCompatImageView icon;

   public final FrameLayout overlay;

   public final View divider;

   public final RoundedImageView photo;

   public final TextView subtitle;

   public final TextView title;

   /**
    * Three parameters are FrameLayouts and two are TextViews, so a swap between them compiles.
    * Callers must follow this positional order.
    */
   public GuidelineCardBinding(ConstraintLayout rootView, FrameLayout badge, RoundedImageView photo,
       AppCompatImageView icon, FrameLayout container, FrameLayout overlay, TextView subtitle,
       TextView title, View divider) {
     this.rootView = rootView;
     this.badge = badge;
     this.container = container;
     this.icon = icon;
     this.overlay = overlay;
     this.divider = divider;
     this.photo = photo;
     this.subtitle = subtitle;
     this.title = title;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }

   public static GuidelineCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
     // parent only supplies layout parameters because attachToRoot is false. The returned
     // binding's root still needs adding to a view group.
     View rootView = inflater.inflate(2131558568, parent, false);
     // id holds the view being looked up, so a missing one can be named in the error.
     int id;
     // Every view looked up here must exist, the guideline and header included, or inflate throws.
     // For example, if badge and guideline exist but photo does not, the error names photo's
     // resource and no later view is searched.
     missingId: {
       id = 2131362420;
       FrameLayout badge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (badge == null) {
         break missingId;
       }

       id = 2131362462;
       Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
       if (guideline == null) {
         break missingId;
       }

       id = 2131362608;
       RoundedImageView photo = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
       if (photo == null) {
         break missingId;
       }

       id = 2131362617;
       AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
       if (icon == null) {
         break missingId;
       }

       id = 2131362692;
       ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
       if (header == null) {
         break missingId;
       }

       id = 2131362699;
       FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (container == null) {
         break missingId;
       }

       id = 2131362709;
       FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (overlay == null) {
         break missingId;
       }

       id = 2131363552;
       TextView bottom = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (bottom == null) {
         break missingId;
       }

       id = 2131363555;
       TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (subtitle == null) {
         break missingId;
       }

       id = 2131363704;
       TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (title == null) {
         break missingId;
       }

       id = 2131363781;
       View divider = ViewBindings.findChildViewById(rootView, id);
       if (divider == null) {
         break missingId;
       }

       // photo and icon come before container and overlay here, following the constructor rather
       // than the lookup order.
       return new GuidelineCardBinding((ConstraintLayout) rootView, badge, photo, icon,
           container, overlay, subtitle, title, divider);
     }
     // getResourceName resolves the failing id, still held in id, into a name for the exception
     // message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
