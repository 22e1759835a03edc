/*
 * Keeps final references to the snapshot editor's twenty views so the activity can reach each one
 * without further lookups. Nothing here reads or changes the views, and getRoot hands the
 * ConstraintLayout given as rootView to any code written against ViewBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.VerticalSeekBar;
import com.theartofdev.edmodo.cropper.CropImageViewS;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the snapshot editor (crop, erase, restore). SnapDocActivity inflates the layout and checks every view before calling the constructor.
 */
public final class ActivitySnapBinding implements ViewBinding {
   /**
    * This is the outermost view of the layout. getRoot returns this exact object, so passing a
    * child here would give callers the wrong view to attach.
    */
   public final ConstraintLayout rootView;

   public final ImageView btnCrop;

   public final ImageView btnErase;

   public final ImageView btnRestore;

   public final ImageView btnRestoreOption;

   public final CropImageViewS cropImageView;

   /**
    * cropLayout and eraseLayout are ConstraintLayouts, as are rootView and headerLayout, so a
    * wrong argument order among these four compiles silently.
    */
   public final ConstraintLayout cropLayout;

   public final ConstraintLayout eraseLayout;

   public final FrameLayout actionFrame;

   public final ImageView imgBackground;

   public final FrameLayout doneFrame;

   public final FrameLayout adContainer;

   public final ShimmerFrameLayout shimmerLayout;

   public final ImageView imgCloseEdit;

   public final VerticalSeekBar strokeSeekBar;

   public final ConstraintLayout headerLayout;

   public final TextView tvActionCut;

   public final TextView tvActionErase;

   public final TextView tvActionRestore;

   public final ImageView imgSelectAction;

   /**
    * Fields are filled from these twenty parameters in declaration order. Seven are ImageViews and
    * three are TextViews, so the order must match the field list exactly, because the compiler
    * cannot catch a swap between same-typed arguments. No argument is checked for null here.
    */
   public ActivitySnapBinding(ConstraintLayout rootView, ImageView btnCrop, ImageView btnErase, ImageView btnRestore, ImageView btnRestoreOption, CropImageViewS cropImageView, ConstraintLayout cropLayout, ConstraintLayout eraseLayout, FrameLayout actionFrame, ImageView imgBackground, FrameLayout doneFrame, FrameLayout adContainer, ShimmerFrameLayout shimmerLayout, ImageView imgCloseEdit, VerticalSeekBar strokeSeekBar, ConstraintLayout headerLayout, TextView tvActionCut, TextView tvActionErase, TextView tvActionRestore, ImageView imgSelectAction) {
     this.rootView = rootView;
     this.btnCrop = btnCrop;
     this.btnErase = btnErase;
     this.btnRestore = btnRestore;
     this.btnRestoreOption = btnRestoreOption;
     this.cropImageView = cropImageView;
     this.cropLayout = cropLayout;
     this.eraseLayout = eraseLayout;
     this.actionFrame = actionFrame;
     this.imgBackground = imgBackground;
     this.doneFrame = doneFrame;
     this.adContainer = adContainer;
     this.shimmerLayout = shimmerLayout;
     this.imgCloseEdit = imgCloseEdit;
     this.strokeSeekBar = strokeSeekBar;
     this.headerLayout = headerLayout;
     this.tvActionCut = tvActionCut;
     this.tvActionErase = tvActionErase;
     this.tvActionRestore = tvActionRestore;
     this.imgSelectAction = imgSelectAction;
   }

   /**
    * Required by ViewBinding. It returns the stored root without any work, so it is cheap to call
    * repeatedly.
    */
   @Override
   public final View getRoot() {
     return rootView;
   }
}
