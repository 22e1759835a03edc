/*
 * Binds a small card layout with a thumbnail, a caption, a container and a divider. inflate builds
 * it under a parent without attaching it, checks each required child in order and throws on the
 * first absent one, naming its resource. Otherwise the found views go to the constructor, and
 * getRoot returns the card.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardThumbBinding implements ViewBinding {
   public final CardView rootView;

   public final TextView caption;

   public final FrameLayout container;

   public final View divider;

   public final RoundedImageView thumbnail;

   /**
    * Arguments are positional (container, thumbnail, caption, divider), which is not the field
    * order.
    */
   public CardThumbBinding(CardView rootView, FrameLayout container, RoundedImageView thumbnail,
       TextView caption, View divider) {
     this.rootView = rootView;
     this.caption = caption;
     this.container = container;
     this.divider = divider;
     this.thumbnail = thumbnail;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }

   public static CardThumbBinding inflate(LayoutInflater inflater, ViewGroup parent) {
     View rootView = inflater.inflate(2131558554, parent, false);
     // id holds the view being looked up, so a missing one can be named in the error.
     int id;
     // The return is reached only when all five lookups succeed. Any null breaks out with id still
     // set to the failing view.
     missingId: {
       id = 2131362415;
       FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (container == null) {
         break missingId;
       }

       id = 2131362520;
       RoundedImageView thumbnail = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
       if (thumbnail == null) {
         break missingId;
       }

       id = 2131362692;
       ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
       if (header == null) {
         break missingId;
       }

       id = 2131363704;
       TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (caption == null) {
         break missingId;
       }

       id = 2131363791;
       View divider = ViewBindings.findChildViewById(rootView, id);
       if (divider == null) {
         break missingId;
       }

       // The cast to CardView throws a ClassCastException if the inflated layout's root has
       // another type.
       return new CardThumbBinding((CardView) rootView, container, thumbnail, caption, divider);
     }
     // The message carries the resource name of the first missing view, for example the caption's
     // when container, thumbnail and header were found.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
