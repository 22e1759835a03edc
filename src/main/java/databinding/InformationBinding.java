/*
 * Bundles final references to the file information screen's views. getRoot returns the
 * ConstraintLayout stored in root, which is the field's name here rather than rootView.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of the file information screen (layout activity_information);
 * InformationActivity looks them up and null-checks them in its inflateBinding.
 */
public final class InformationBinding implements ViewBinding {
   public final ConstraintLayout root;

   public final FrameLayout backButton;

   /**
    * RoundedImageView is a library ImageView that clips its drawable to rounded corners or an
    * oval.
    */
   public final RoundedImageView iconImage;

   public final AppCompatImageView actionImage;

   public final TextView createdTime;

   public final TextView extraInfo;

   public final TextView modifiedTime;

   public final TextView nameText;

   public final TextView pathText;

   public final TextView sizeText;

   /** The title bar, tinted like the status bar. */
   public final ConstraintLayout contentLayout;

   /**
    * Six TextViews follow one another in this parameter list, from createdTime to sizeText, so
    * swapped arguments compile but put text in the wrong place. No argument is null-checked here.
    */
   public InformationBinding(ConstraintLayout root, FrameLayout backButton, RoundedImageView iconImage,
       AppCompatImageView actionImage, TextView createdTime, TextView extraInfo, TextView modifiedTime,
       TextView nameText, TextView pathText, TextView sizeText, ConstraintLayout contentLayout) {
     this.root = root;
     this.backButton = backButton;
     this.iconImage = iconImage;
     this.actionImage = actionImage;
     this.createdTime = createdTime;
     this.extraInfo = extraInfo;
     this.modifiedTime = modifiedTime;
     this.nameText = nameText;
     this.pathText = pathText;
     this.sizeText = sizeText;
     this.contentLayout = contentLayout;
   }

   /**
    * Required by ViewBinding; it returns root unchanged.
    */
   @Override
   public final View getRoot() {
     return root;
   }
 }
