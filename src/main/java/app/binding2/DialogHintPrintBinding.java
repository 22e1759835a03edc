/*
 * Binds the print guide's views. inflate creates the layout without a parent and looks up the
 * pager, four dot icons and two buttons through one loop over an id array. It then passes the
 * found views to the constructor by position, and getRoot returns the root LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torvozo.R;

/**
 * Holds the views of the first-print guide (layout dialog_hint_print): the guide pages, one dot per
 * page, and the print and cancel buttons.
 */
public final class DialogHintPrintBinding implements ViewBinding {
   public final LinearLayout rootView;

   public final ViewPager2 pager;

   public final ImageView tab1Icon;

   public final ImageView tab2Icon;

   public final ImageView tab3Icon;

   public final ImageView tab4Icon;

   public final TextView okButton;

   public final TextView cancelButton;

   public DialogHintPrintBinding(LinearLayout rootView, ViewPager2 pager, ImageView tab1Icon,
       ImageView tab2Icon, ImageView tab3Icon, ImageView tab4Icon, TextView okButton,
       TextView cancelButton) {
     this.rootView = rootView;
     this.pager = pager;
     this.tab1Icon = tab1Icon;
     this.tab2Icon = tab2Icon;
     this.tab3Icon = tab3Icon;
     this.tab4Icon = tab4Icon;
     this.okButton = okButton;
     this.cancelButton = cancelButton;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }

   public static DialogHintPrintBinding inflate(LayoutInflater inflater) {
     View rootView = inflater.inflate(R.layout.dialog_hint_print, null, false);
     // The order of this array is the order of the constructor's arguments. Index 0 is the pager,
     // 1 to 4 are the dots, 5 is OK and 6 is cancel.
     int[] ids = {R.id.vp_print_guide, R.id.iv_guide_dot_1, R.id.iv_guide_dot_2, R.id.iv_guide_dot_3,
         R.id.iv_guide_dot_4, R.id.btn_print_guide_ok, R.id.btn_print_guide_cancel};
     View[] views = new View[ids.length];
     // The loop stops at the first null lookup and names that id. Views after it are never looked
     // up, so only one missing view is reported at a time.
     for (int i = 0; i < ids.length; i++) {
       views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
       if (views[i] == null) {
         String missingId = rootView.getResources().getResourceName(ids[i]);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
       }
     }
     // The casts depend on the positions in ids. Reordering or inserting an id without changing
     // the matching cast throws ClassCastException, or puts a view in the wrong field.
     return new DialogHintPrintBinding((LinearLayout) rootView, (ViewPager2) views[0],
         (ImageView) views[1], (ImageView) views[2], (ImageView) views[3], (ImageView) views[4],
         (TextView) views[5], (TextView) views[6]);
   }
 }
