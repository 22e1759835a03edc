/*
 * Stores a LinearLayout root and one TextView label given to the constructor, with no view lookup
 * of its own. getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
   public final LinearLayout rootView;

   public final TextView label;

   public LinearTextBinding(LinearLayout rootView, TextView label) {
     this.rootView = rootView;
     this.label = label;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
