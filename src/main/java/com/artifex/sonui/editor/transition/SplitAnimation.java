/*
 * Clips the view around its centre line as progress rises. Types 21 and 26 keep one centred band
 * that narrows horizontally or vertically. Types 37 and 42 keep two outer slabs with a growing gap
 * between them. Direction 0 adds a full-view rectangle with opposite winding first so the result
 * is inverted.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

public class SplitAnimation extends ClipAnimation {

	public SplitAnimation(int direction, boolean mUp, int duration, SlideShowConductorView view) {
		super(direction, mUp, duration, view);
		type = 21;
	}

	@Override
	public void applyProgress(float progress) {
		Path path = new Path();

		// invert the clip
		if (direction == 0)
			path.addRect(0, 0, viewWidth, viewHeight, Path.Direction.CCW);

		// For a width of 800 at progress 0.25, w is 200. Type 21 then keeps x 100 to 700, and type
		// 37 keeps x 0 to 300 and 500 to 800.
		int h = (int) (viewHeight * progress);
		int w = (int) (viewWidth * progress);

		switch (type) {
			case 21:
				path.addRect((w / 2), 0, viewWidth - (w / 2), viewHeight, Path.Direction.CW);
				break;
			case 26:
				path.addRect(0, h / 2, viewWidth, viewHeight - (h / 2), Path.Direction.CW);
				break;
			case 37:
				path.addRect(0, 0, (viewWidth / 2) - (w / 2), viewHeight, Path.Direction.CW);
				path.addRect((viewWidth / 2) + (w / 2), 0, viewWidth, viewHeight, Path.Direction.CW);
				break;
			case 42:
				path.addRect(0, 0, viewWidth, (viewHeight / 2) - (h / 2), Path.Direction.CW);
				path.addRect(0, (viewHeight / 2) + (h / 2), viewWidth, viewHeight, Path.Direction.CW);
				break;
		}

		if (view != null) {
			view.setClipPath(path);
			view.postInvalidate();
		}
	}

}
