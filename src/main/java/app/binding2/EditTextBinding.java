/*
 * Binds an input form layout: an edit field plus three text views inside a FrameLayout root.
 * inflate builds it with no parent, so the root gets no layout parameters from a container. It
 * then checks the required children in order, throwing on the first missing one, and hands the
 * views to the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditTextBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final AppCompatEditText input;

   public final TextView count;

   public final TextView hint;

   public final TextView status;

   public final FrameLayout wrapper;

   public EditTextBinding(FrameLayout rootView, AppCompatEditText input, FrameLayout wrapper,
       TextView hint, TextView count, TextView status) {
     this.rootView = rootView;
     this.input = input;
     this.wrapper = wrapper;
     this.hint = hint;
     this.count = count;
     this.status = status;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }

   public static EditTextBinding inflate(LayoutInflater inflater) {
     View rootView = inflater.inflate(2131558496, null, false);
     // id holds the view being looked up, so a missing one can be named in the error.
     int id;
     missingId: {
       id = 2131362333;
       AppCompatEditText input = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
       if (input == null) {
         break missingId;
       }

       // wrapper is the root itself, so it needs no lookup and cannot be missing. wrapper and
       // rootView end up as the same object.
       FrameLayout wrapper = (FrameLayout) rootView;

       id = 2131363550;
       TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (hint == null) {
         break missingId;
       }

       id = 2131363638;
       TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (count == null) {
         break missingId;
       }

       id = 2131363642;
       TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (status == null) {
         break missingId;
       }

       // hint, count and status are all TextViews, so their positions here must match the
       // constructor's parameter order exactly.
       return new EditTextBinding((FrameLayout) rootView, input, wrapper, hint, count, status);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
