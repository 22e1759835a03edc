/*
 * Keeps the views of a premium purchase screen in final fields. The constructor takes seventeen
 * views and fills nineteen fields, because two fields are set as aliases of others. getRoot
 * returns the root ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the premium screen (layout activity_premium), as PremiumActivity.createBinding passes
 * them. The discount badge and the price line are also read as footerLayout and footerText.
 */
public final class PremiumBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final FrameLayout closeButton;

   public final FrameLayout actionButton;

   public final TextView continueButton;

   public final ConstraintLayout vipLayout;

   public final ConstraintLayout purchaseLayout;

   public final ConstraintLayout firstPlanLayout;

   public final ConstraintLayout secondPlanLayout;

   public final ImageView firstPlanCheck;

   public final ImageView secondPlanCheck;

   /**
    * Shares its view with discountBadge, so setting visibility or content through either field
    * changes the same frame.
    */
   public final FrameLayout footerLayout;

   /**
    * Shown when the plan has a discount (same view as footerLayout).
    */
   public final FrameLayout discountBadge;

   /**
    * Bound without an adapter or layout manager; those are set by whatever code fills the screen.
    */
   public final RecyclerView featureList;

   public final TextView termsText;

   public final TextView firstHighlightText;

   public final TextView secondHighlightText;

   public final TextView policyText;

   public final TextView footerText;

   /**
    * The price of the selected plan (same view as footerText).
    */
   public final TextView priceText;

   /**
    * There is no parameter for discountBadge or priceText. Passing footerLayout and footerText
    * fills them, so those pairs can never refer to different views.
    */
   public PremiumBinding(ConstraintLayout rootView, FrameLayout closeButton,
       FrameLayout actionButton, TextView continueButton, ConstraintLayout vipLayout,
       ConstraintLayout purchaseLayout, ConstraintLayout firstPlanLayout,
       ConstraintLayout secondPlanLayout, ImageView firstPlanCheck, ImageView secondPlanCheck,
       FrameLayout footerLayout, RecyclerView featureList, TextView termsText,
       TextView firstHighlightText, TextView secondHighlightText, TextView policyText,
       TextView footerText) {
     this.rootView = rootView;
     this.closeButton = closeButton;
     this.actionButton = actionButton;
     this.continueButton = continueButton;
     this.vipLayout = vipLayout;
     this.purchaseLayout = purchaseLayout;
     this.firstPlanLayout = firstPlanLayout;
     this.secondPlanLayout = secondPlanLayout;
     this.firstPlanCheck = firstPlanCheck;
     this.secondPlanCheck = secondPlanCheck;
     this.footerLayout = footerLayout;
     // Assigned from footerLayout rather than from an argument of its own, so the badge and the
     // footer are one view.
     this.discountBadge = footerLayout;
     this.featureList = featureList;
     this.termsText = termsText;
     this.firstHighlightText = firstHighlightText;
     this.secondHighlightText = secondHighlightText;
     this.policyText = policyText;
     this.footerText = footerText;
     // Likewise priceText takes footerText, so writing the price replaces the footer text too.
     this.priceText = footerText;
   }

   @Override
   public final View getRoot() {
     // Returns rootView, the first constructor argument, which is the view a host attaches.
     return rootView;
   }
 }
