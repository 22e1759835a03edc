package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
}
