/*
 * Keeps two LinearLayouts, the outer root and a nested inner one; both are stored as given, and
 * getRoot returns only the outer one.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearPairBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout innerLayout;

  public LinearPairBinding(LinearLayout rootView, LinearLayout innerLayout) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
