/*
 * Binds the search toolbar layout to twelve typed fields, whose names do not match the ids they
 * are filled from. bind looks up eleven children in a fixed order inside a labeled block and, if
 * one is missing, throws with its resource name. Otherwise it constructs the binding with the root
 * cast to ConstraintLayout. There is no inflate method here, so callers inflate the layout
 * themselves and then call bind.
 */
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

import app.R;

/**
 * Holds the views of the HWP viewer's search toolbar: close, the search field and its clear icon,
 * the match count and the previous/next buttons.
 */
public final class ToolbarBinding implements ViewBinding {
   public final ConstraintLayout root;

   /**
    * Filled from R.id.btn_confirm in bind.
    */
   public final FrameLayout closeLayout;

   public final FrameLayout middleLayout;

   public final FrameLayout actionLayout;

   /**
    * Filled from R.id.btn_premium in bind.
    */
   public final FrameLayout moreLayout;

   public final AppCompatImageView closeIcon;

   public final AppCompatImageView searchIcon;

   /**
    * Filled from hwp_previous_button; redoButton below comes from hwp_next_button.
    */
   public final ToolbarButton undoButton;

   public final ToolbarButton redoButton;

   /**
    * Filled from hwp_clear_icon.
    */
   public final ImageView menuIcon;

   /**
    * Filled from hwp_search_input.
    */
   public final SOEditText nameText;

   /**
    * Filled from hwp_search_count.
    */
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

   /** Binds an inflated layout_search_toolbar; a missing view is reported by its resource name. */
   public static ToolbarBinding bind(View rootView) {
     // id is set before the label so that, if the very first lookup fails, the error path already
     // has btn_confirm to report.
     int id = R.id.btn_confirm;
     missing:
     {
       FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
       // Each break leaves the block with id naming the view just looked up; the block ends in a
       // return, so the code after it runs only for a missing view.
       if (closeLayout == null) break missing;
       id = R.id.hwp_middle_layout;
       FrameLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
       if (middleLayout == null) break missing;
       id = R.id.hwp_action_layout;
       FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
       if (actionLayout == null) break missing;
       id = R.id.btn_premium;
       FrameLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
       if (moreLayout == null) break missing;
       id = R.id.hwp_close_icon;
       AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
       if (closeIcon == null) break missing;
       id = R.id.hwp_search_icon;
       AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
       if (searchIcon == null) break missing;
       id = R.id.hwp_previous_button;
       ToolbarButton undoButton = ViewBindings.findChildViewById(rootView, id);
       if (undoButton == null) break missing;
       id = R.id.hwp_next_button;
       ToolbarButton redoButton = ViewBindings.findChildViewById(rootView, id);
       if (redoButton == null) break missing;
       id = R.id.hwp_clear_icon;
       ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
       if (menuIcon == null) break missing;
       id = R.id.hwp_search_input;
       SOEditText nameText = ViewBindings.findChildViewById(rootView, id);
       if (nameText == null) break missing;
       id = R.id.hwp_search_count;
       TextView titleText = ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) break missing;
       // The cast requires the inflated root to be a ConstraintLayout. Argument order must follow
       // the constructor, since several neighbouring parameters share a type.
       return new ToolbarBinding((ConstraintLayout) rootView, closeLayout, middleLayout, actionLayout, moreLayout,
           closeIcon, searchIcon, undoButton, redoButton, menuIcon, nameText, titleText);
     }
     // Example: if hwp_search_count is missing, all earlier lookups succeeded and the message
     // names hwp_search_count.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
