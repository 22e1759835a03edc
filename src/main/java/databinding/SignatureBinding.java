/*
 * Keeps final references to the signature pad screen's views. getRoot exposes the RelativeLayout
 * given as rootView through the ViewBinding interface, and nothing here touches the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.torvozo.ui.handlefile.signature.SignatureView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the signature pad screen. SignatureActivity inflates the layout and checks every view before calling the constructor.
 */
public final class SignatureBinding implements ViewBinding {
   public final RelativeLayout rootView;

   public final TextView saveButton;

   public final FrameLayout frameLayout;

   public final SignatureView signatureView;

   public final ImageView undoButton;

   public final AppCompatImageView clearButton;

   /**
    * A framework SeekBar, whose progress is an int between its min and max. Turning that into a
    * stroke width is left to the caller.
    */
   public final SeekBar strokeWidthSeekBar;

   public final View lineView;

   /**
    * clearButton is an AppCompatImageView, which is a subclass of ImageView, so it could be passed
    * as undoButton by mistake and still compile.
    */
   public SignatureBinding(RelativeLayout rootView, TextView saveButton, FrameLayout frameLayout, SignatureView signatureView, ImageView undoButton, AppCompatImageView clearButton, SeekBar strokeWidthSeekBar, View lineView) {
     this.rootView = rootView;
     this.saveButton = saveButton;
     this.frameLayout = frameLayout;
     this.signatureView = signatureView;
     this.undoButton = undoButton;
     this.clearButton = clearButton;
     this.strokeWidthSeekBar = strokeWidthSeekBar;
     this.lineView = lineView;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
}
