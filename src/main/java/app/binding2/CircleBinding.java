/*
 * Wraps a single custom circle view that is itself the root, so getRoot returns the same view the
 * constructor received.
 */
package app.binding2;

import android.view.View;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.CircleView;

import androidx.viewbinding.ViewBinding;

public final class CircleBinding implements ViewBinding {
  public final CircleView rootView;

  public CircleBinding(CircleView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
