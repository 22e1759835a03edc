/*
 * Inflates the scan-quality sheet and resolves each of its thirteen child views by id, in one
 * pass, into final fields. The inflate factory stops at the first view it cannot find and throws,
 * so a binding it returns never holds null views. Callers then read the rows and the confirm
 * button straight from the fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.R;

/**
 * Views of the scan quality sheet: four rows (icon and label) and the confirm button.
 */
public final class QualityBottomPdfBinding implements ViewBinding {
   public final LinearLayout rootView;

   /**
    * Rows are numbered 1 to 4, and each has a container, an icon and a label, so row n is
    * layoutQualityn, ivQualityn and tvQualityn.
    */
   public final LinearLayout layoutQuality1;

   public final ImageView ivQuality1;

   public final TextView tvQuality1;

   public final LinearLayout layoutQuality2;

   public final ImageView ivQuality2;

   public final TextView tvQuality2;

   public final LinearLayout layoutQuality3;

   public final ImageView ivQuality3;

   public final TextView tvQuality3;

   public final LinearLayout layoutQuality4;

   public final ImageView ivQuality4;

   public final TextView tvQuality4;

   public final TextView btnConfirm;

   public QualityBottomPdfBinding(LinearLayout rootView, LinearLayout layoutQuality1, ImageView ivQuality1, TextView tvQuality1, LinearLayout layoutQuality2, ImageView ivQuality2, TextView tvQuality2, LinearLayout layoutQuality3, ImageView ivQuality3, TextView tvQuality3, LinearLayout layoutQuality4, ImageView ivQuality4, TextView tvQuality4, TextView btnConfirm) {
     this.rootView = rootView;
     this.layoutQuality1 = layoutQuality1;
     this.ivQuality1 = ivQuality1;
     this.tvQuality1 = tvQuality1;
     this.layoutQuality2 = layoutQuality2;
     this.ivQuality2 = ivQuality2;
     this.tvQuality2 = tvQuality2;
     this.layoutQuality3 = layoutQuality3;
     this.ivQuality3 = ivQuality3;
     this.tvQuality3 = tvQuality3;
     this.layoutQuality4 = layoutQuality4;
     this.ivQuality4 = ivQuality4;
     this.tvQuality4 = tvQuality4;
     this.btnConfirm = btnConfirm;
   }

   @Override
   public final LinearLayout getRoot() {
     return rootView;
   }

   /**
    * No parent is given, so the root is built without layout params from any container and is not
    * attached anywhere; the caller must add getRoot() to the hierarchy itself.
    */
   public static QualityBottomPdfBinding inflate(LayoutInflater inflater) {
     // The root is cast to LinearLayout only at the end, so a layout whose root is another type
     // passes every lookup and then fails with ClassCastException.
     View rootView = inflater.inflate(R.layout.quality_bottom_pdf, null, false);
     // id holds the view being looked up, so a missing one can be named in the error.
     int id;
     // Each lookup sets id before searching, and a null result breaks out of this labelled block.
     // Control reaches the code after the block only on a miss, with id still naming the absent
     // view. For example, if tv_quality_2 is missing, the five lookups before it succeed, id holds
     // R.id.tv_quality_2, and the later views are never searched.
     missingId: {
       id = R.id.layout_quality_1;
       // findChildViewById searches only below the root, and the cast fails with
       // ClassCastException if the view under that id has another type.
       LinearLayout layoutQuality1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (layoutQuality1 == null) {
         break missingId;
       }

       id = R.id.iv_quality_1;
       ImageView ivQuality1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivQuality1 == null) {
         break missingId;
       }

       id = R.id.tv_quality_1;
       TextView tvQuality1 = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvQuality1 == null) {
         break missingId;
       }

       id = R.id.layout_quality_2;
       LinearLayout layoutQuality2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (layoutQuality2 == null) {
         break missingId;
       }

       id = R.id.iv_quality_2;
       ImageView ivQuality2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivQuality2 == null) {
         break missingId;
       }

       id = R.id.tv_quality_2;
       TextView tvQuality2 = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvQuality2 == null) {
         break missingId;
       }

       id = R.id.layout_quality_3;
       LinearLayout layoutQuality3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (layoutQuality3 == null) {
         break missingId;
       }

       id = R.id.iv_quality_3;
       ImageView ivQuality3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivQuality3 == null) {
         break missingId;
       }

       id = R.id.tv_quality_3;
       TextView tvQuality3 = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvQuality3 == null) {
         break missingId;
       }

       id = R.id.layout_quality_4;
       LinearLayout layoutQuality4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (layoutQuality4 == null) {
         break missingId;
       }

       id = R.id.iv_quality_4;
       ImageView ivQuality4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivQuality4 == null) {
         break missingId;
       }

       id = R.id.tv_quality_4;
       TextView tvQuality4 = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvQuality4 == null) {
         break missingId;
       }

       id = R.id.btn_confirm_quality;
       TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (btnConfirm == null) {
         break missingId;
       }

       // Reached only when all thirteen lookups succeeded.
       return new QualityBottomPdfBinding((LinearLayout) rootView, layoutQuality1, ivQuality1, tvQuality1, layoutQuality2, ivQuality2, tvQuality2, layoutQuality3, ivQuality3, tvQuality3, layoutQuality4, ivQuality4, tvQuality4, btnConfirm);
     }
     // getResourceName turns the integer id into its package:type/entry name so the message is
     // readable.
     String missingId = rootView.getResources().getResourceName(id);
     // A missing view is reported as NullPointerException, not as a checked exception, so callers
     // need no try block.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
