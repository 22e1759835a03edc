/*
 * Holds the views of a feedback dialog in final fields so code can reach them without repeated
 * lookups. The constructor only stores what it is handed, and getRoot exposes the outer frame as
 * the binding's root.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the feedback dialog (layout dialog_feedback). The root frame is passed twice, as the
 * root view and as rootLayout.
 */
public final class FeedbackDialogBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final FrameLayout closeButton;

   public final TextView emailText;

   public final TextView submitButton;

   /**
    * The four check boxes are separate fields in a fixed order that matches the constructor's
    * parameters, so swapping two arguments at a call site swaps which box each field names.
    */
   public final CheckBox checkBoxOne;

   public final CheckBox checkBoxTwo;

   public final CheckBox checkBoxThree;

   public final CheckBox checkBoxFour;

   public final EditText detailEdit;

   public final FrameLayout inputLayout;

   public final LinearLayout feedbackForm;

   public final LinearLayout problemForm;

   public final ConstraintLayout thanksLayout;

   public final View divider;

   public final FrameLayout rootLayout;

   public final ShadowLayout submitShadow;

   /**
    * Assigns every argument to the field of the same name with no null or type checks. If a caller
    * passes one frame as both rootView and rootLayout, both fields refer to that single view.
    */
   public FeedbackDialogBinding(FrameLayout rootView, FrameLayout closeButton, TextView emailText,
       TextView submitButton, CheckBox checkBoxOne, CheckBox checkBoxTwo, CheckBox checkBoxThree,
       CheckBox checkBoxFour, EditText detailEdit, FrameLayout inputLayout,
       LinearLayout feedbackForm, LinearLayout problemForm, ConstraintLayout thanksLayout,
       View divider, FrameLayout rootLayout, ShadowLayout submitShadow) {
     this.rootView = rootView;
     this.closeButton = closeButton;
     this.emailText = emailText;
     this.submitButton = submitButton;
     this.checkBoxOne = checkBoxOne;
     this.checkBoxTwo = checkBoxTwo;
     this.checkBoxThree = checkBoxThree;
     this.checkBoxFour = checkBoxFour;
     this.detailEdit = detailEdit;
     this.inputLayout = inputLayout;
     this.feedbackForm = feedbackForm;
     this.problemForm = problemForm;
     this.thanksLayout = thanksLayout;
     this.divider = divider;
     this.rootLayout = rootLayout;
     this.submitShadow = submitShadow;
   }

   /**
    * Returns rootView rather than rootLayout, so the view a host attaches is the first constructor
    * argument.
    */
   @Override
   public final View getRoot() {
     return rootView;
   }
 }
