/*
 * Base class for transitions that animate by clipping the slide view. Each frame's interpolated
 * time goes to applyProgress, which subclasses override to build a Path and set it on the view. At
 * the end, the clip is removed and the view reference is dropped.
 */
package com.artifex.sonui.editor.transition;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.artifex.sonui.editor.SlideShowConductorView;

public abstract class ClipAnimation extends ViewAnimation
{
	protected int viewHeight = 0;
	protected int viewWidth = 0;

	public ClipAnimation(int direction, boolean mUp, int duration, SlideShowConductorView view) {
		super(direction, mUp, duration, view);
		if (view != null) {
			// The size is read once here; if the view is resized mid-animation, later clip paths
			// still use these values.
			viewHeight = view.getSize().y;
			viewWidth = view.getSize().x;
		}
	}

	public void applyProgress (float progress) {
		assert false;
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		applyProgress(interpolatedTime);
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		super.onAnimationEnd(arg0);
		// Removing the clip lets the slide draw in full again. The subclasses check view for null
		// before using it, because it is cleared just below.
		view.setClipPath(null);
		view = null;
	}
}
