/*
 * Clips the view to a pie wedge centred on twelve o'clock that opens symmetrically in both
 * directions as progress rises, covering almost the whole circle at progress 1. Direction 1 runs
 * it backwards.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;
import android.graphics.RectF;

import com.artifex.sonui.editor.SlideShowConductorView;

public class ClockAnimation extends ClipAnimation {
    public ClockAnimation(int direction, boolean mUp, int duration, SlideShowConductorView view) {
        super(direction, mUp, duration, view);
    }

    @Override
    public void applyProgress (float progress) {
        Path path = new Path();

        float pu = progress;
        if (direction == 1)
            pu = 1f - pu;

        // This is the half-angle of the wedge. At pu 0.5 it is 90, so the arc starts at -180 (nine
        // o'clock) and sweeps 180 degrees through the top to three o'clock.
        float angle = pu * 180f;

        // Using the diagonal as the radius makes the wedge reach every corner of the view from its
        // centre.
        int r = (int)Math.sqrt((viewWidth * viewWidth) + (viewHeight * viewHeight));
        RectF oval = new RectF (viewWidth / 2 - r, viewHeight / 2 -r,
                viewWidth / 2 + r, viewHeight / 2 + r);
        path.moveTo(oval.centerX(), oval.centerY());
        // The sweep is twice the angle less a small margin, so pu 1 gives 359.9 degrees rather
        // than a full 360.
        path.arcTo(oval, -90 - angle + 0.01f, angle * 2f - 0.1f);
        path.lineTo(oval.centerX(), oval.centerY());
        path.close();

        if (view != null) {
            view.setClipPath(path);
            view.invalidate();
        }
    }
}
