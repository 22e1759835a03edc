/*
 * Keeps final references to the saved-snapshot screen's views so the activity can use them
 * directly. getRoot exposes the ConstraintLayout passed as rootView through the ViewBinding
 * interface.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ortiz.touchview.TouchImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the saved-snapshot screen. SnapResultActivity inflates the layout and checks every view before calling the constructor.
 */
public final class ActivitySnapResultBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final AppCompatImageView btnBack;

   public final AppCompatImageView btnDelete;

   public final AppCompatImageView btnHome;

   public final AppCompatImageView btnShare;

   /**
    * TouchImageView comes from a library and is an ImageView subclass that handles pinch zoom and
    * panning on its own.
    */
   public final TouchImageView imgResult;

   public final ImageView imgAction;

   public final FrameLayout adContainer;

   public final FrameLayout adFrame;

   /**
    * A Shimmer layout, which draws an animated shimmer over its children while its shimmer is
    * running.
    */
   public final ShimmerFrameLayout progressView;

   public final LinearLayout bottomLayout;

   public final ConstraintLayout headerLayout;

   public final TextView tvFileName;

   /**
    * Parameters map to fields by position. btnBack, btnDelete, btnHome and btnShare are four
    * AppCompatImageViews in a row, and adContainer and adFrame are two FrameLayouts, so swapped
    * arguments compile but bind the wrong views.
    */
   public ActivitySnapResultBinding(ConstraintLayout rootView, AppCompatImageView btnBack, AppCompatImageView btnDelete, AppCompatImageView btnHome, AppCompatImageView btnShare, TouchImageView imgResult, ImageView imgAction, FrameLayout adContainer, FrameLayout adFrame, ShimmerFrameLayout progressView, LinearLayout bottomLayout, ConstraintLayout headerLayout, TextView tvFileName) {
     this.rootView = rootView;
     this.btnBack = btnBack;
     this.btnDelete = btnDelete;
     this.btnHome = btnHome;
     this.btnShare = btnShare;
     this.imgResult = imgResult;
     this.imgAction = imgAction;
     this.adContainer = adContainer;
     this.adFrame = adFrame;
     this.progressView = progressView;
     this.bottomLayout = bottomLayout;
     this.headerLayout = headerLayout;
     this.tvFileName = tvFileName;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
}
