/*
 * Pairs a FrameLayout root with one TextView. The constructor only stores both references, and
 * getRoot returns the root unchanged.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameLabelBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final TextView label;

   public FrameLabelBinding(FrameLayout rootView, TextView label) {
     this.rootView = rootView;
     this.label = label;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
