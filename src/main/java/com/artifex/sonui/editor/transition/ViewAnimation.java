/*
 * Base Animation for slide transitions. It holds the transition direction, type and target view,
 * and registers itself as its own animation listener. The direction field starts at 0, and the
 * constructor's direction argument only sets the repeat count, so subclass checks on direction
 * follow setDirection.
 */
package com.artifex.sonui.editor.transition;

import android.view.animation.Animation;

import com.artifex.sonui.editor.SlideShowConductorView;

public abstract class ViewAnimation extends Animation implements Animation.AnimationListener {
	protected int direction = 0;
	protected int type = 0;
	SlideShowConductorView view;

	public interface AnimationEndListener {
		void onFinished();
	}
	private AnimationEndListener endListener = null;

	/**
	 * Stops the animation and sets the view's opacity to its end state: fully opaque for direction
	 * 0 and transparent otherwise.
	 */
	public void finishTransition() {
		cancel();

		// make sure view is in the right state
		view.setOpacity((direction == 0) ? 1f:0f);
	}

	public void setType(int transitionType) {
		type = transitionType;
	}

	public ViewAnimation(int direction, boolean mUp, int duration, SlideShowConductorView view) {
		super();
		setDuration(duration);
		setAnimationListener(this);
		// Direction 1 gives a repeat count of 0, which is a single run. mUp decides whether
		// repeats play backwards or restart.
		setRepeatCount(direction - 1);
		setRepeatMode((mUp) ? Animation.REVERSE : Animation.RESTART);
		this.view = view;
	}

	public void setDirection(int slideDirection) {
		direction = slideDirection;
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		;
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		;
	}

	/**
	 * The end listener is called at most once and then released. Detaching this object as listener
	 * stops any later end events from reaching it.
	 */
	@Override
	public void onAnimationEnd(Animation arg0) {
		if (endListener != null) {
			endListener.onFinished();
		    endListener = null;
        }
        setAnimationListener(null);
	}
}
