package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;
import androidx.viewbinding.ViewBindings;

public final class ShimmerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout contentFrame;

  public final TextView titleText;

  public final FrameLayout thumbFrame;

  public final FrameLayout recyclerFrame;

  public final AppCompatImageView thumbImage;

  public final FrameLayout bottomFrame;

  public final LinearLayoutCompat buttonRow;

  public final ConstraintLayout cardLayout;

  public final RecyclerView recyclerView;

  public final TextView subtitleText;

  public final TextView textView11;

  /**
   * Stores arguments as given. titleText, subtitleText and textView11 share a type, as do the four
   * FrameLayouts, so swapping them compiles and binds the wrong view.
   */
  public ShimmerBinding(ConstraintLayout rootView, FrameLayout contentFrame,
      TextView titleText, FrameLayout thumbFrame, FrameLayout recyclerFrame,
      AppCompatImageView thumbImage, FrameLayout bottomFrame, LinearLayoutCompat buttonRow,
      ConstraintLayout cardLayout, RecyclerView recyclerView, TextView subtitleText,
      TextView textView11) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.thumbFrame = thumbFrame;
    this.recyclerFrame = recyclerFrame;
    this.thumbImage = thumbImage;
    this.bottomFrame = bottomFrame;
    this.buttonRow = buttonRow;
    this.cardLayout = cardLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.textView11 = textView11;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are ignored. Every looked-up view is
   * required, and the first one absent in lookup order ends in a NullPointerException naming it.
   */
  public static ShimmerBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558523, null, false);
    // On the first missing view, breaks out with its id in "id".
    int id;
    // id is set before each lookup so that the throw below names the view that failed. Views after
    // the failing one are never looked up.
    missingId: {
      FrameLayout contentFrame;
      id = 2131362091;
      // Each cast assumes the view with this id has this type in this layout. A type mismatch
      // throws ClassCastException, not the missing-view error.
      contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      TextView titleText;
      id = 2131362049;
      titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      FrameLayout thumbFrame;
      id = 2131362092;
      thumbFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (thumbFrame == null) {
        break missingId;
      }

      // Checked only for presence. inflate fails without it, but the binding does not keep it. The
      // same holds for every unassigned lookup below.
      id = 2131362099;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      FrameLayout recyclerFrame;
      id = 2131362101;
      recyclerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (recyclerFrame == null) {
        break missingId;
      }

      id = 2131362228;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // thumbImage comes from this lookup, not from the AppCompatImageView checked above.
      AppCompatImageView thumbImage;
      id = 2131362521;
      thumbImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = 2131362644;
      if ((ImageViewTheme) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362649;
      if ((ImageViewTheme) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      FrameLayout bottomFrame;
      id = 2131362677;
      bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = 2131362681;
      if ((ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362685;
      if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      LinearLayoutCompat buttonRow;
      id = 2131362781;
      buttonRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      ConstraintLayout cardLayout;
      id = 2131363071;
      cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      RecyclerView recyclerView;
      id = 2131363197;
      recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363567;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      TextView subtitleText;
      id = 2131363656;
      subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363703;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      TextView textView11;
      id = 2131363727;
      textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ShimmerBinding((ConstraintLayout) rootView, contentFrame, titleText, thumbFrame,
          recyclerFrame, thumbImage, bottomFrame, buttonRow, cardLayout, recyclerView,
          subtitleText, textView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
