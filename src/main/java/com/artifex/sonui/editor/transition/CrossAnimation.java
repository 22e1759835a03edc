/*
 * Clips the view to a plus shape made of a horizontal and a vertical band, centred and growing
 * with pu. The default type 16 flips progress so the cross shrinks, and the same direction/type
 * test as the circle transition turns the clip into its inverse.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

public class CrossAnimation extends ClipAnimation {
	public CrossAnimation(int direction, boolean mUp, int duration, SlideShowConductorView view) {
		super(direction, mUp, duration, view);
		type = 16;
	}

	@Override
	public void applyProgress(float progress) {
		float pu = progress;
		if (type == 16)
			pu = 1f - pu;

		Path path = new Path();

		// invert the clip
		if ((direction == 1 && type == 32)
				|| (direction == 0 && type == 16))
			path.addRect(0, 0, viewWidth, viewHeight, Path.Direction.CCW);

		// The band is centred vertically. For a view 400 high at pu 0.5, it runs from y 100 to
		// 300.
		path.addRect(0, (viewHeight / 2) - ((viewHeight / 2) * pu),
			viewWidth, (viewHeight / 2) + ((viewHeight / 2) * pu), Path.Direction.CW);

		path.addRect ((viewWidth / 2) - ((viewWidth / 2) * pu), 0,
			(viewWidth / 2) + ((viewWidth / 2) * pu), viewHeight, Path.Direction.CW);

		// The centre rectangle where the bands overlap is added with the opposite winding. This
		// makes the overlap count once rather than twice, so it winds like a single band and
		// matches the rest of the cross, including when the clip is inverted.
		path.addRect((viewWidth / 2) - ((viewWidth / 2) * pu),
		(viewHeight / 2) - ((viewHeight / 2) * pu),
		(viewWidth / 2) + ((viewWidth / 2) * pu),
			(viewHeight / 2) + ((viewHeight / 2) * pu), Path.Direction.CCW);

		if (view != null) {
			view.setClipPath(path);
			view.invalidate();
		}
	}
}
