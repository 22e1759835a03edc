/*
 * Binds the compression result dialog's views in two steps: inflate builds the layout and hands
 * its root to bind, which looks up every required child in a fixed order and fails on the first
 * one absent. Only eight of the children found are kept in fields. The rest are looked up just to
 * prove the layout has them. getRoot then returns the root FrameLayout the binding was built on.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.Guideline;
import com.makeramen.roundedimageview.RoundedImageView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;

/**
 * Views of the compression result dialog: file names, sizes before and after, the saving and the open/cancel actions.
 */
public final class CompressResultBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ShadowLayout shadowLayout;
  public final TextView originFileNameText;
  public final TextView newFileNameText;
  public final TextView originalSizeText;
  public final TextView compressedSizeText;
  public final TextView cancelButton;
  public final TextView reducedPercentText;
  public final View lineView;

  public CompressResultBinding(FrameLayout rootView, ShadowLayout shadowLayout, TextView originFileNameText, TextView newFileNameText, TextView originalSizeText, TextView compressedSizeText, TextView cancelButton, TextView reducedPercentText, View lineView) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.originFileNameText = originFileNameText;
    this.newFileNameText = newFileNameText;
    this.originalSizeText = originalSizeText;
    this.compressedSizeText = compressedSizeText;
    this.cancelButton = cancelButton;
    this.reducedPercentText = reducedPercentText;
    this.lineView = lineView;
  }

  @Override
  public final FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards. The parent still supplies
   * layout params, and bind runs on the new root itself, not on the parent. A null parent with
   * attachToParent true fails at addView.
   */
  public static CompressResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558524, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, then breaks out of the labelled block if the view is null. So
   * the code after the block always sees the id of the first view not found, and later lookups
   * never run. For example, if the seventh lookup returns null, the message names that view even
   * when all later ones are also absent.
   */
  public static CompressResultBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = 2131362061;
      ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131363053;
      TextView originFileNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originFileNameText == null) {
        break missingId;
      }

      id = 2131363054;
      TextView newFileNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newFileNameText == null) {
        break missingId;
      }

      id = 2131363444;
      TextView originalSizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originalSizeText == null) {
        break missingId;
      }

      id = 2131363445;
      TextView compressedSizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (compressedSizeText == null) {
        break missingId;
      }

      id = 2131363642;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131363710;
      TextView reducedPercentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reducedPercentText == null) {
        break missingId;
      }

      id = 2131363783;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // From here to the end of the block, each view is required to exist but is not passed to the
      // constructor. A layout lacking one of them still throws, even though no field would hold
      // it.
      id = 2131362221;
      ConstraintLayout check8 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (check8 == null) {
        break missingId;
      }

      id = 2131362226;
      ConstraintLayout check9 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (check9 == null) {
        break missingId;
      }

      id = 2131362229;
      ConstraintLayout check10 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (check10 == null) {
        break missingId;
      }

      id = 2131362464;
      Guideline check11 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (check11 == null) {
        break missingId;
      }

      id = 2131362509;
      ImageView check12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (check12 == null) {
        break missingId;
      }

      id = 2131362598;
      ImageView check13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (check13 == null) {
        break missingId;
      }

      id = 2131362632;
      RoundedImageView check14 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (check14 == null) {
        break missingId;
      }

      id = 2131362633;
      RoundedImageView check15 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (check15 == null) {
        break missingId;
      }

      id = 2131362736;
      LinearLayout check16 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (check16 == null) {
        break missingId;
      }

      id = 2131362737;
      LinearLayout check17 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (check17 == null) {
        break missingId;
      }

      id = 2131363739;
      TextView check18 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (check18 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout. A layout with a different root type
      // throws ClassCastException here, after all the lookups have passed.
      return new CompressResultBinding((FrameLayout) rootView, shadowLayout, originFileNameText, newFileNameText, originalSizeText, compressedSizeText, cancelButton, reducedPercentText, lineView);
    }
    // This is reached only through a break. It turns the remembered id into its resource name so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
