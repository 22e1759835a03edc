/*
 * Binds the conversion progress dialog's views. inflate builds the layout and passes its root to
 * bind, which finds each required child in order. bind keeps five of them in fields and checks
 * that the others are present. The first view not found stops the lookups with an exception that
 * names its id. getRoot returns the root FrameLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;

/**
 * Views of the conversion progress dialog: the raised action button, the circular progress, the cancel, title and size texts.
 */
public final class ConvertProgressBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ShadowLayout actionLayout;
  public final CircularProgressBar progressBar;
  public final TextView cancelText;
  public final TextView titleText;
  public final TextView sizeText;

  public ConvertProgressBinding(FrameLayout rootView, ShadowLayout actionLayout, CircularProgressBar progressBar, TextView cancelText, TextView titleText, TextView sizeText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.progressBar = progressBar;
    this.cancelText = cancelText;
    this.titleText = titleText;
    this.sizeText = sizeText;
  }

  @Override
  public final FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The view is inflated against the parent for layout params but not attached to it. It is added
   * only when attachToParent is true, so a null parent with true fails at addView.
   */
  public static ConvertProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558525, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before every lookup. When a lookup returns null, the break leaves id holding
   * exactly that view's id for the error message, and no later lookup runs.
   */
  public static ConvertProgressBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = com.pelvivik.alldocument.pdfreader.R.id.action_layout;
      ShadowLayout actionLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.circular_loading;
      CircularProgressBar progressBar = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.txt_cancel_colored;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.txt_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.pelvivik.alldocument.pdfreader.R.id.txt_total_mb;
      TextView sizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // The views looked up from here on are required but not stored. Removing one from the layout
      // makes bind throw even though no field refers to it.
      id = 2131362226;
      ConstraintLayout check5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (check5 == null) {
        break missingId;
      }

      id = 2131362229;
      ConstraintLayout check6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (check6 == null) {
        break missingId;
      }

      id = 2131362598;
      ImageView check7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (check7 == null) {
        break missingId;
      }

      id = 2131363343;
      RelativeLayout check8 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (check8 == null) {
        break missingId;
      }

      // This view is named by a resource constant like the stored ones, yet it too is only checked
      // for presence.
      id = com.pelvivik.alldocument.pdfreader.R.id.txt_cancel_anim;
      TextView check9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (check9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ConvertProgressBinding((FrameLayout) rootView, actionLayout, progressBar, cancelText, titleText, sizeText);
    }
    // This point is reached only by a break out of the block above. The id then names the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
