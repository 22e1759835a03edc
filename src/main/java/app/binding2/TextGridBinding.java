package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds four text views and the root frame, found by inflate.
 */
public final class TextGridBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final TextView first;

   public final TextView fourth;

   public final FrameLayout panel;

   public final TextView second;

   public final TextView third;

   public TextGridBinding(FrameLayout rootView, TextView first, TextView fourth,
       FrameLayout panel, TextView second, TextView third) {
     this.rootView = rootView;
     this.first = first;
     this.fourth = fourth;
     this.panel = panel;
     this.second = second;
     this.third = third;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }

   public static TextGridBinding inflate(LayoutInflater inflater) {
     // With a null parent, the root gets no layout params from a parent until it is added
     // somewhere.
     View rootView = inflater.inflate(2131558493, null, false);
     // id holds the view being looked up, so a missing one can be named in the error.
     int id;
     missingId: {
       id = 2131362002;
       TextView first = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (first == null) {
         break missingId;
       }

       id = 2131362010;
       TextView fourth = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (fourth == null) {
         break missingId;
       }

       // panel is the root itself, so panel and rootView are the same FrameLayout. It can never be
       // missing and needs no check.
       FrameLayout panel = (FrameLayout) rootView;

       id = 2131363668;
       TextView second = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (second == null) {
         break missingId;
       }

       id = 2131363735;
       TextView third = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (third == null) {
         break missingId;
       }

       // first, fourth, second and third are all TextViews. A swap here compiles, so the positions
       // must match the constructor.
       return new TextGridBinding((FrameLayout) rootView, first, fourth, panel, second, third);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
