package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.ToolbarButton;

/**
 * Holds the views of the HWP viewer's search toolbar: close, the search field and its clear icon,
 * the match count and the previous/next buttons.
 */
public final class ToolbarBinding implements ViewBinding {
   public final ConstraintLayout root;

   public final FrameLayout closeLayout;

   public final FrameLayout middleLayout;

   public final FrameLayout actionLayout;

   public final FrameLayout moreLayout;

   public final AppCompatImageView closeIcon;

   public final AppCompatImageView searchIcon;

   public final ToolbarButton undoButton;

   public final ToolbarButton redoButton;

   public final ImageView menuIcon;

   public final SOEditText nameText;

   public final TextView titleText;

   public ToolbarBinding(ConstraintLayout root, FrameLayout closeLayout, FrameLayout middleLayout,
       FrameLayout actionLayout, FrameLayout moreLayout, AppCompatImageView closeIcon,
       AppCompatImageView searchIcon, ToolbarButton undoButton, ToolbarButton redoButton,
       ImageView menuIcon, SOEditText nameText, TextView titleText) {
     this.root = root;
     this.closeLayout = closeLayout;
     this.middleLayout = middleLayout;
     this.actionLayout = actionLayout;
     this.moreLayout = moreLayout;
     this.closeIcon = closeIcon;
     this.searchIcon = searchIcon;
     this.undoButton = undoButton;
     this.redoButton = redoButton;
     this.menuIcon = menuIcon;
     this.nameText = nameText;
     this.titleText = titleText;
   }

   @Override
   public final View getRoot() {
     return root;
   }

   /**
    * Binds a toolbar included in another layout (the same lookups the HWP screen makes inside its
    * toolbar view); the first missing view is named in the exception.
    */
   public static ToolbarBinding bind(View rootView) {
     int id;
     missingId: {
       id = 2131362072;
       FrameLayout closeLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (closeLayout == null) break missingId;
       id = 2131362080;
       FrameLayout middleLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (middleLayout == null) break missingId;
       id = 2131362084;
       FrameLayout actionLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (actionLayout == null) break missingId;
       id = 2131362092;
       FrameLayout moreLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
       if (moreLayout == null) break missingId;
       id = 2131362524;
       AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
       if (closeIcon == null) break missingId;
       id = 2131362526;
       AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
       if (searchIcon == null) break missingId;
       id = 2131363393;
       ToolbarButton undoButton = (ToolbarButton) ViewBindings.findChildViewById(rootView, id);
       if (undoButton == null) break missingId;
       id = 2131363396;
       ToolbarButton redoButton = (ToolbarButton) ViewBindings.findChildViewById(rootView, id);
       if (redoButton == null) break missingId;
       id = 2131363398;
       ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (menuIcon == null) break missingId;
       id = 2131363400;
       SOEditText nameText = (SOEditText) ViewBindings.findChildViewById(rootView, id);
       if (nameText == null) break missingId;
       id = 2131363749;
       TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) break missingId;
       return new ToolbarBinding((ConstraintLayout) rootView, closeLayout, middleLayout, actionLayout, moreLayout,
           closeIcon, searchIcon, undoButton, redoButton, menuIcon, nameText, titleText);
     }
     throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
