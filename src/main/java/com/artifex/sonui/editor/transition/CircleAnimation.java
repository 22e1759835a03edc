/*
 * Clips the view to a circle centred on the view whose radius scales with progress. The default
 * type 16 flips progress so the circle shrinks. For direction 0 with type 16 (or direction 1 with
 * type 32), a full-view rectangle with opposite winding goes in first, so the circle becomes a
 * hole rather than the visible area.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;
import android.supportv1.v7.widget.L0_2;

import com.artifex.sonui.editor.SlideShowConductorView;

public class CircleAnimation extends ClipAnimation {
    public CircleAnimation(int direction, boolean mUp, int duration, SlideShowConductorView view) {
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

        float hypotenuse = (float) Math.sqrt(L0_2.C(viewHeight, viewHeight, 4, viewWidth * viewWidth / 4));
        // The radius is the computed maximum times pu, so pu 0 gives an empty circle and pu 1 the
        // full size.
        path.addCircle(viewWidth / 2, viewHeight / 2, hypotenuse * pu, Path.Direction.CW);

        if (view != null) {
            view.setClipPath(path);
            view.invalidate();
        }
    }
}
