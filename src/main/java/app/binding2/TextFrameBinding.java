/*
 * Stores a FrameLayout root, a TextView label and a second FrameLayout frame, and getRoot returns
 * the root. The constructor takes label before frame, the reverse of the field order.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextFrameBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final FrameLayout frame;

   public final TextView label;

   public TextFrameBinding(FrameLayout rootView, TextView label, FrameLayout frame) {
     this.rootView = rootView;
     this.frame = frame;
     this.label = label;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
