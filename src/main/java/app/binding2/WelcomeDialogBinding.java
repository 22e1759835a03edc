package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the default-viewer prompt (layout dialog_welcome); WelcomeDialogFragment
 * looks them up and null-checks them in its inflateBinding.
 */
public final class WelcomeDialogBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   /** Closes the prompt. */
   public final FrameLayout frameContainer;

   public final RecyclerView featureList;

   public final TextView messageText;

   /** Opens the file with the other apps. */
   public final TextView viewButton;

   public final View divider;

   public WelcomeDialogBinding(ConstraintLayout rootView, FrameLayout frameContainer,
       RecyclerView featureList, TextView messageText, TextView viewButton, View divider) {
     this.rootView = rootView;
     this.frameContainer = frameContainer;
     this.featureList = featureList;
     this.messageText = messageText;
     this.viewButton = viewButton;
     this.divider = divider;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
