package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the go-to-page dialog (layout dialog_page_jump); PageJumpDialog looks them up
 * and null-checks them in its inflateBinding.
 */
public final class PageJumpBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final TextView cancelButton;

   public final TextView nextButton;

   public final AppCompatEditText pageInput;

   public final LinearLayout buttonRow;

   /** The same view as the root, recoloured for night mode. */
   public final FrameLayout container;

   public final TextView titleText;

   public final TextView pageCountLabel;

   public PageJumpBinding(FrameLayout rootView, TextView cancelButton, TextView nextButton,
       AppCompatEditText pageInput, LinearLayout buttonRow, FrameLayout container, TextView titleText,
       TextView pageCountLabel) {
     this.rootView = rootView;
     this.cancelButton = cancelButton;
     this.nextButton = nextButton;
     this.pageInput = pageInput;
     this.buttonRow = buttonRow;
     this.container = container;
     this.titleText = titleText;
     this.pageCountLabel = pageCountLabel;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
