/*
 * Holds an animation view and a message TextView under a ConstraintLayout root, stored directly
 * from the constructor. getRoot returns the layout, and this class does nothing to start or stop
 * playback on animationView.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView animationView;

  public final TextView messageText;

  public LottieBinding(ConstraintLayout rootView,
      LottieAnimationView animationView, TextView messageText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.messageText = messageText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
