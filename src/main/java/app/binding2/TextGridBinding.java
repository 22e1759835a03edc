/*
 * Binds a layout of four required TextViews under a FrameLayout root. inflate builds it with no
 * parent, so the root gets no container layout parameters. It checks each text view in order and
 * throws on the first missing one with its resource name, then passes everything to the
 * constructor, and getRoot returns the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextGridBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final TextView btnCancel;

   public final TextView btnConfirm;

   public final FrameLayout panel;

   public final TextView tvMessage;

   public final TextView tvTitle;

   public TextGridBinding(FrameLayout rootView, TextView btnCancel, TextView btnConfirm,
       FrameLayout panel, TextView tvMessage, TextView tvTitle) {
     this.rootView = rootView;
     this.btnCancel = btnCancel;
     this.btnConfirm = btnConfirm;
     this.panel = panel;
     this.tvMessage = tvMessage;
     this.tvTitle = tvTitle;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }

   public static TextGridBinding inflate(LayoutInflater inflater) {
     // With a null parent, attachToRoot has no effect, and the caller must add getRoot() to a view
     // group itself.
     View rootView = inflater.inflate(2131558493, null, false);
     // id holds the view being looked up, so a missing one can be named in the error.
     int id;
     missingId: {
       id = 2131362002;
       TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (btnCancel == null) {
         break missingId;
       }

       id = 2131362010;
       TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (btnConfirm == null) {
         break missingId;
       }

       // panel is the root itself, so it needs no lookup and cannot be missing. panel and rootView
       // are the same object.
       FrameLayout panel = (FrameLayout) rootView;

       id = 2131363668;
       TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvMessage == null) {
         break missingId;
       }

       id = 2131363735;
       TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvTitle == null) {
         break missingId;
       }

       // btnCancel, btnConfirm, tvMessage and tvTitle are all TextViews. A swap here compiles, so the positions
       // must match the constructor.
       return new TextGridBinding((FrameLayout) rootView, btnCancel, btnConfirm, panel, tvMessage, tvTitle);
     }
     // If btnCancel and btnConfirm are found but tvMessage is not, id still holds tvMessage's id,
     // and the message names that view.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
