/*
 * Keeps direct references to the promo dialog's views so callers can read and change them without
 * searching the view tree again. The binding only stores what its constructor receives and does no
 * lookup or checking of its own.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the unsaved-changes dialog (layout promo_dialog); PromoDialog inflates it and
 * checks each view.
 */
public final class PromoDialogBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final View divider1;

   public final View divider2;

   public final ConstraintLayout parent;

   public final TextView tvCaption;

   public final TextView tvMessage;

   public final TextView tvNegative;

   public final TextView tvPositive;

   public final TextView tvPromo;

   public final View viewBackground;

   public PromoDialogBinding(FrameLayout rootView, View divider1, View divider2, ConstraintLayout parent,
       TextView tvCaption, TextView tvMessage, TextView tvNegative, TextView tvPositive, TextView tvPromo,
       View viewBackground) {
     this.rootView = rootView;
     this.divider1 = divider1;
     this.divider2 = divider2;
     this.parent = parent;
     this.tvCaption = tvCaption;
     this.tvMessage = tvMessage;
     this.tvNegative = tvNegative;
     this.tvPositive = tvPositive;
     this.tvPromo = tvPromo;
     this.viewBackground = viewBackground;
   }

   /**
    * Declared as returning View rather than FrameLayout, so callers who need the layout type must
    * read rootView directly.
    */
   @Override
   public final View getRoot() {
     return rootView;
   }
}
