/*
 * Inflates a layout containing a shimmer frame, a list and several frames and texts, then binds
 * it. inflate runs nineteen id lookups in a fixed order. It keeps eleven results in fields and
 * uses the other eight only as presence checks. The first absent view stops the whole bind with an
 * exception naming that id; when every view is found, the root is cast to ConstraintLayout and the
 * holder is built.
 */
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

  public final FrameLayout imageFrame;

  public final TextView titleText;

  public final FrameLayout thumbFrame;

  public final FrameLayout btnSearch;

  public final AppCompatImageView thumbImage;

  public final FrameLayout badgeFrame;

  public final LinearLayoutCompat buttonRow;

  public final ConstraintLayout cardLayout;

  public final RecyclerView recyclerView;

  public final TextView subtitleText;

  public final TextView captionText;

  /**
   * Stores arguments as given. titleText, subtitleText and captionText share a type, as do the four
   * FrameLayouts, so swapping them compiles and binds the wrong view.
   */
  public ShimmerBinding(ConstraintLayout rootView, FrameLayout imageFrame,
      TextView titleText, FrameLayout thumbFrame, FrameLayout btnSearch,
      AppCompatImageView thumbImage, FrameLayout badgeFrame, LinearLayoutCompat buttonRow,
      ConstraintLayout cardLayout, RecyclerView recyclerView, TextView subtitleText,
      TextView captionText) {
    this.rootView = rootView;
    this.imageFrame = imageFrame;
    this.titleText = titleText;
    this.thumbFrame = thumbFrame;
    this.btnSearch = btnSearch;
    this.thumbImage = thumbImage;
    this.badgeFrame = badgeFrame;
    this.buttonRow = buttonRow;
    this.cardLayout = cardLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  public static ShimmerBinding inflate(LayoutInflater inflater) {
    // Null parent with attachToRoot false: the root's layout params from the XML are dropped, and
    // the caller must add getRoot to a container itself.
    View rootView = inflater.inflate(2131558523, null, false);
    // On the first missing view, breaks out with its id in "id".
    int id;
    // Lookups run in this order and stop at the first failure; for example, if thumbFrame is
    // absent, no later view is searched and the exception names thumbFrame's id.
    missingId: {
      FrameLayout imageFrame;
      id = 2131362091;
      // findChildViewById searches the root's descendants; the cast throws ClassCastException if
      // the view with this id has another type, so that case is not reported as a missing view.
      imageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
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

      id = 2131362099;
      // Presence check only: the layout must contain this view even though no field keeps it, so a
      // layout without it fails to bind.
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      FrameLayout btnSearch;
      id = 2131362101;
      btnSearch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = 2131362228;
      // Another check-only lookup whose result is discarded, as are the later image-theme,
      // shimmer, relative-layout and two text lookups.
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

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

      FrameLayout badgeFrame;
      id = 2131362677;
      badgeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = 2131362681;
      // The shimmer container is required but not stored, so starting or stopping its animation
      // needs a separate lookup from getRoot.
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
      // cardLayout is a ConstraintLayout like the root, but they are separate fields, and getRoot
      // returns only the root.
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

      TextView captionText;
      id = 2131363727;
      captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the top element of the layout has that type;
      // otherwise this line throws ClassCastException.
      return new ShimmerBinding((ConstraintLayout) rootView, imageFrame, titleText, thumbFrame,
          btnSearch, thumbImage, badgeFrame, buttonRow, cardLayout, recyclerView,
          subtitleText, captionText);
    }
    // getResourceName maps the id stored at the break back to its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
