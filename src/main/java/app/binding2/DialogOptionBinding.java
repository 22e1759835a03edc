/*
 * Binds one document's action sheet. inflate creates the layout without a parent and finds the
 * icon, the name and the two RecyclerViews inside a labelled block. If all four exist it builds
 * the binding, whose getRoot returns the root LinearLayout. Otherwise it throws with the resource
 * name of the first view missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.R;

/**
 * Holds the views of one document's action sheet (layout dialog_doc_option): the file's icon and
 * name, the tool options above and the file actions below.
 */
public final class DialogOptionBinding implements ViewBinding {
   public final LinearLayout rootView;

   public final ImageView iconView;

   public final TextView titleText;

   public final RecyclerView primaryList;

   public final RecyclerView secondaryList;

   public DialogOptionBinding(LinearLayout rootView, ImageView iconView, TextView titleText,
       RecyclerView primaryList, RecyclerView secondaryList) {
     this.rootView = rootView;
     this.iconView = iconView;
     this.titleText = titleText;
     this.primaryList = primaryList;
     this.secondaryList = secondaryList;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }

   /**
    * The root is inflated with a null parent, so it carries no layout params from a container
    * until the caller places it.
    */
   public static DialogOptionBinding inflate(LayoutInflater inflater) {
     View rootView = inflater.inflate(R.layout.dialog_doc_option, null, false);
     int id;
     // Each lookup sets id first and breaks out on null. After the block, id therefore names the
     // first missing view, and no further lookups have run.
     missingId: {
       id = R.id.iv_doc_option_icon;
       ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (iconView == null) {
         break missingId;
       }

       id = R.id.tv_doc_option_name;
       TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = R.id.rv_doc_tools;
       RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
       if (primaryList == null) {
         break missingId;
       }

       id = R.id.rv_doc_actions;
       RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
       if (secondaryList == null) {
         break missingId;
       }

       // This is the only exit that returns. The cast throws ClassCastException if the layout's
       // root is not a LinearLayout.
       return new DialogOptionBinding((LinearLayout) rootView, iconView, titleText, primaryList, secondaryList);
     }
     // Reached only by a break. The id is turned into its resource name so the exception
     // identifies the view absent from the layout.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
