/*
 * Wraps a FrameLayout root, a custom shadow container and a title TextView. The root field is
 * named root rather than rootView, but getRoot returns it all the same.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ShadowTitleBinding implements ViewBinding {
  public final FrameLayout root;

  public final ShadowLayout shadowLayout;

  public final TextView titleText;

  public ShadowTitleBinding(FrameLayout rootView, ShadowLayout shadowLayout,
      TextView titleText) {
    this.root = rootView;
    this.shadowLayout = shadowLayout;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
