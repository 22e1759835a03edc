/*
 * Holds the screen's views as passed in. The constructor stores each reference without looking
 * anything up or checking it, so every field is whatever the inflater handed over, and each view
 * appears once.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.CustomSpinner;

/**
 * Views of the feedback screen (layout activity_feedback), looked up by
 * FeedbackActivity.inflateBinding.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final FrameLayout frame;

   public final TextView submit;

   public final EditText feedbackInput;

   public final ImageView imageClose;

   public final LinearLayout header;

   public final LinearLayout footer;

   public final CustomSpinner typeSpinner;

   public ActivityFeedbackBinding(ConstraintLayout rootView, FrameLayout frame, TextView submit, EditText feedbackInput, ImageView imageClose, LinearLayout header, LinearLayout footer, CustomSpinner typeSpinner) {
     this.rootView = rootView;
     this.frame = frame;
     this.submit = submit;
     this.feedbackInput = feedbackInput;
     this.imageClose = imageClose;
     this.header = header;
     this.footer = footer;
     this.typeSpinner = typeSpinner;
   }

   /**
    * Gives the layout's outer ConstraintLayout, the view a screen sets as its content.
    */
   @Override
   public final ConstraintLayout getRoot() {
     return rootView;
   }
 }
