/*
 * Stores a FrameLayout root, a TextView label and a second FrameLayout panel exactly as given, and
 * getRoot returns the root. The two FrameLayout parameters share a type, so their order matters.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextPanelBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final TextView label;

   public final FrameLayout panel;

   public FrameTextPanelBinding(FrameLayout rootView, TextView label, FrameLayout panel) {
     this.rootView = rootView;
     this.label = label;
     this.panel = panel;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
