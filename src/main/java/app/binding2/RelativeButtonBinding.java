/*
 * Stores a RelativeLayout root, an image button and a second RelativeLayout as given, and getRoot
 * returns the root. Both RelativeLayout parameters share a type, so their order matters.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;

public final class RelativeButtonBinding implements ViewBinding {
   public final RelativeLayout rootView;

   public final AppCompatImageButton button;

   public final RelativeLayout toolbar;

   public RelativeButtonBinding(RelativeLayout rootView, AppCompatImageButton button,
       RelativeLayout toolbar) {
     this.rootView = rootView;
     this.button = button;
     this.toolbar = toolbar;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
