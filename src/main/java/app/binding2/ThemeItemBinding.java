/*
 * Inflates a layout under the given parent and binds its views. inflate performs fifteen id
 * lookups in a fixed order. It keeps thirteen results in fields along with the root and checks two
 * others only for presence. Any absent view stops the bind with an exception naming its id;
 * otherwise the root is cast to ConstraintLayout and passed with the found views to the
 * constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;
import androidx.viewbinding.ViewBindings;

public final class ThemeItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  public final FrameLayout frameThree;

  public final RoundedImageView roundImage;

  public final AppCompatImageView image;

  public final ImageViewTheme themeView;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frameFour;

  public final TextView titleText;

  public final TextView info;

  public final TextView detailText;

  public final View line1;

  public final View line2;

  /**
   * Stores arguments without checks; inflate is the path that makes sure none of them is null.
   */
  public ThemeItemBinding(ConstraintLayout rootView, FrameLayout frameOne,
      FrameLayout frameTwo, FrameLayout frameThree, RoundedImageView roundImage,
      AppCompatImageView image, ImageViewTheme themeView, ConstraintLayout contentLayout,
      FrameLayout frameFour, TextView titleText, TextView info, TextView detailText,
      View line1, View line2) {
    this.rootView = rootView;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.roundImage = roundImage;
    this.image = image;
    this.themeView = themeView;
    this.contentLayout = contentLayout;
    this.frameFour = frameFour;
    this.titleText = titleText;
    this.info = info;
    this.detailText = detailText;
    this.line1 = line1;
    this.line2 = line2;
  }

  public static ThemeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent is used only to build the root's layout params; since attachToRoot is false, the
    // returned root is not yet added to it and the caller must add it.
    View rootView = inflater.inflate(2131558549, parent, false);
    // On the first missing view, breaks out with its id in "id".
    int id;
    // Order matters only for which id the error reports: with frameTwo and roundImage both absent,
    // frameTwo's id is named because it is searched first.
    missingId: {
      FrameLayout frameOne;
      id = 2131362073;
      // The cast throws ClassCastException, not the missing-view exception, when a view of another
      // type has this id.
      frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      FrameLayout frameTwo;
      id = 2131362079;
      frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      FrameLayout frameThree;
      id = 2131362049;
      frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = 2131362462;
      // The Guideline must be present for the bind to succeed, but no field stores it.
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      RoundedImageView roundImage;
      id = 2131362520;
      // Custom rounded image type; the cast requires the layout to declare this class or a
      // subclass.
      roundImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      AppCompatImageView image;
      id = 2131362522;
      image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      ImageViewTheme themeView;
      id = 2131362624;
      themeView = (ImageViewTheme) ViewBindings.findChildViewById(rootView, id);
      if (themeView == null) {
        break missingId;
      }

      ConstraintLayout contentLayout;
      id = 2131362692;
      contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      FrameLayout frameFour;
      id = 2131362709;
      frameFour = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameFour == null) {
        break missingId;
      }

      id = 2131362780;
      // LinearLayout checked for presence only; its reference is dropped.
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      TextView titleText;
      id = 2131363555;
      titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      TextView info;
      id = 2131363566;
      info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      TextView detailText;
      id = 2131363729;
      detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      View line1;
      id = 2131363781;
      // line1 and line2 are kept as plain View with no cast, so a view of any type under these ids
      // passes the lookup.
      line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      View line2;
      id = 2131363792;
      line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Argument order must match the constructor, where four FrameLayouts, three TextViews and
      // two plain Views share types; a swap here compiles and binds the wrong view.
      return new ThemeItemBinding((ConstraintLayout) rootView, frameOne, frameTwo, frameThree,
          roundImage, image, themeView, contentLayout, frameFour, titleText, info, detailText,
          line1, line2);
    }
    // Turns the failing id into its resource name for the message; reached only through a break,
    // never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
