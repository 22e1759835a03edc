/*
 * Clips the view to a rectangle growing from one edge as progress rises: type 1 from the top, 2
 * from the right, 4 from the bottom and 8 from the left. Direction 1 adds a full-view rectangle
 * with opposite winding first, so the growing rectangle becomes a hole.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

public class WipeAnimation extends ClipAnimation {
	public WipeAnimation(int direction, boolean mUp, int duration, SlideShowConductorView view) {
		super(direction, mUp, duration, view);
		type = 1;
	}

	@Override
	public void applyProgress (float progress) {
		int w = (int) (viewWidth * progress);
		int h = (int) (viewHeight * progress);
		Path path = new Path();

		// invert the clip
		if (direction == 1)
			path.addRect (0, 0, viewWidth, viewHeight, Path.Direction.CCW);
			
		switch (type)
		{
			case 2:
				path.addRect (viewWidth - w, 0, viewWidth, viewHeight, Path.Direction.CW);
				break;
			case 8:
				path.addRect(0, 0, w, viewHeight, Path.Direction.CW);
				break;
			case 1:
				path.addRect(0, 0, viewWidth, h, Path.Direction.CW);
				break;
			case 4:
				// For a height of 600 at progress 0.5, h is 300 and the kept area runs from y 300
				// to 600.
				path.addRect(0, viewHeight - h, viewWidth, viewHeight, Path.Direction.CW);
				break;
		}

		if (view != null) {
			view.setClipPath(path);
			view.postInvalidate();
		}
	}
}
