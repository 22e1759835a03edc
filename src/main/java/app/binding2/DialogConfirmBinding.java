/*
 * Binds the confirmation sheet's views. inflate creates the layout without a parent and then finds
 * the title, message, confirm and cancel views in that order. It returns the binding only when all
 * four are present, and getRoot returns the root LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivik.alldocument.pdfreader.R;

/**
 * Views of the storage permission sheet (layout dialog_confirm).
 */
public final class DialogConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView title;

  public final TextView message;

  public final TextView confirmButton;

  public final TextView cancelButton;

  public DialogConfirmBinding(LinearLayout rootView, TextView title, TextView message,
      TextView confirmButton, TextView cancelButton) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  /**
   * The nested ifs do the work of a labelled break. id is updated just before each lookup, so when
   * any lookup yields null, control falls straight to the throw with that lookup's id.
   */
  public static DialogConfirmBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_confirm, null, false);
    int id = R.id.title;
    TextView title = (TextView) ViewBindings.findChildViewById(root, id);
    if (title != null) {
      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(root, id);
      if (message != null) {
        id = R.id.confirm_button;
        TextView confirmButton = (TextView) ViewBindings.findChildViewById(root, id);
        if (confirmButton != null) {
          id = R.id.cancel_button;
          TextView cancelButton = (TextView) ViewBindings.findChildViewById(root, id);
          if (cancelButton != null) {
            // The root is cast to LinearLayout. A layout with any other root type throws
            // ClassCastException here.
            return new DialogConfirmBinding((LinearLayout) root, title, message, confirmButton, cancelButton);
          }
        }
      }
    }
    // This line runs only if some lookup returned null. getResourceName turns the remembered id
    // into a readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
