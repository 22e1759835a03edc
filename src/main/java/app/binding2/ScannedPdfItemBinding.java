/*
 * Holds one list row's views in final fields so an adapter can fill in data without searching the
 * row again. The constructor stores its arguments unchanged.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of one scanned PDF row. ScannedFileAdapter inflates the layout and checks every view before calling the constructor.
 */
public final class ScannedPdfItemBinding implements ViewBinding {
   /**
    * Named root rather than rootView; getRoot returns this same view.
    */
   public final ConstraintLayout root;

   public final ImageView toggleIcon;

   public final ImageView optionsButton;

   public final TextView nameText;

   public final TextView sizeText;

   public ScannedPdfItemBinding(ConstraintLayout root, ImageView toggleIcon, ImageView optionsButton, TextView nameText, TextView sizeText) {
     this.root = root;
     this.toggleIcon = toggleIcon;
     this.optionsButton = optionsButton;
     this.nameText = nameText;
     this.sizeText = sizeText;
   }

   @Override
   public final View getRoot() {
     return root;
   }
}
