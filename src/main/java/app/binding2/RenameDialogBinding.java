package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the name / password dialog (layout dialog_rename); RenameDialogFragment
 * looks them up and null-checks them in its inflateBinding.
 */
public final class RenameDialogBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final TextView cancelButton;

   public final TextView confirmButton;

   public final AppCompatEditText nameInput;

   /** The same view as the root. */
   public final FrameLayout container;

   public RenameDialogBinding(FrameLayout rootView, TextView cancelButton, TextView confirmButton,
       AppCompatEditText nameInput, FrameLayout container) {
     this.rootView = rootView;
     this.cancelButton = cancelButton;
     this.confirmButton = confirmButton;
     this.nameInput = nameInput;
     this.container = container;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
