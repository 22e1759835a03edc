/*
 * Holds typed references to the views of one card layout, so callers reach them through fields
 * instead of repeated lookups. The static inflate method builds the layout under a parent without
 * attaching it. It then looks up each required child by id in a fixed order and stops at the first
 * one not found, throwing an exception that names it. When every lookup succeeds, it passes the
 * views to the constructor, which only stores them, and getRoot returns the card for the caller to
 * place.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding implements ViewBinding {
   /**
    * The layout's root. inflate casts the inflated view to CardView, so a layout whose root is
    * another type fails there with a ClassCastException.
    */
   public final CardView rootView;

   public final FrameLayout badge;

   public final FrameLayout banner;

   public final FrameLayout container;

   public final FrameLayout corner;

   public final AppCompatImageView icon;

   public final FrameLayout overlay;

   public final FrameLayout shadow;

   public final AppCompatImageView action;

   public final View divider;

   public final View footer;

   public final RoundedImageView photo;

   public final TextView title;

   /**
    * Six parameters are FrameLayouts, two are AppCompatImageViews and two are plain Views, so
    * swapped arguments still compile. Callers must keep this exact positional order, which differs
    * from the field order.
    */
   public CardImageBinding(CardView rootView, FrameLayout badge, FrameLayout banner,
       FrameLayout container, FrameLayout corner, FrameLayout overlay, RoundedImageView photo,
       AppCompatImageView icon, AppCompatImageView action, FrameLayout shadow, TextView title,
       View divider, View footer) {
     this.rootView = rootView;
     this.badge = badge;
     this.banner = banner;
     this.container = container;
     this.corner = corner;
     this.icon = icon;
     this.overlay = overlay;
     this.shadow = shadow;
     this.action = action;
     this.divider = divider;
     this.footer = footer;
     this.photo = photo;
     this.title = title;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }

   public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
     // attachToRoot is false, so parent only supplies layout parameters for the root, and the
     // caller must add getRoot() to a container itself.
     View rootView = inflater.inflate(2131558550, parent, false);
     // id holds the view being looked up, so a missing one can be named in the error.
     int id;
     // Each failed lookup breaks out of this block to the error path below, and only a complete
     // set reaches the return. Lookups run in the order written. If badge is found but banner is
     // not, the exception names banner's resource even when later views are also missing.
     missingId: {
       id = 2131362073;
       FrameLayout badge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (badge == null) {
         break missingId;
       }

       id = 2131362079;
       FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (banner == null) {
         break missingId;
       }

       id = 2131362049;
       FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (container == null) {
         break missingId;
       }

       id = 2131362415;
       FrameLayout corner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (corner == null) {
         break missingId;
       }

       id = 2131362416;
       FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (overlay == null) {
         break missingId;
       }

       id = 2131362520;
       RoundedImageView photo = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
       if (photo == null) {
         break missingId;
       }

       id = 2131362522;
       AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
       if (icon == null) {
         break missingId;
       }

       id = 2131362576;
       AppCompatImageView action = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
       if (action == null) {
         break missingId;
       }

       id = 2131362692;
       ConstraintLayout top = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
       if (top == null) {
         break missingId;
       }

       id = 2131362709;
       FrameLayout shadow = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (shadow == null) {
         break missingId;
       }

       id = 2131363555;
       TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (subtitle == null) {
         break missingId;
       }

       id = 2131363566;
       TextView bottom = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (bottom == null) {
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

       id = 2131363791;
       View footer = ViewBindings.findChildViewById(rootView, id);
       if (footer == null) {
         break missingId;
       }

       // Arguments follow the constructor's order, not the lookup order: photo goes before icon
       // and action, and shadow before title.
       return new CardImageBinding((CardView) rootView, badge, banner, container, corner,
           overlay, photo, icon, action, shadow, title, divider, footer);
     }
     // id still holds the last id tried, which is the missing one, and getResourceName turns it
     // into a readable name for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
