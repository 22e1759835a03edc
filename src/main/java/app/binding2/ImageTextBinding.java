/*
 * Holds a ConstraintLayout root with an ImageView icon and a TextView label as passed to the
 * constructor. It performs no lookups itself, and getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final ImageView icon;

   public final TextView label;

   public ImageTextBinding(ConstraintLayout rootView, ImageView icon, TextView label) {
     this.rootView = rootView;
     this.icon = icon;
     this.label = label;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
