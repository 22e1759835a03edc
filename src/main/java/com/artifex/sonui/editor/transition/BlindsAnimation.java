/*
 * Reveals the view through a clip path made of ten strips, each growing across its own width (type
 * 5) or height (type 10) as progress rises. Direction 1 runs the progress backwards so the strips
 * shrink.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

public class BlindsAnimation extends ClipAnimation {
    public BlindsAnimation(int direction, boolean mUp, int duration, SlideShowConductorView view) {
        super(direction, mUp, duration, view);
        type = 5;
    }

    @Override
    public void applyProgress(float progress) {
        Path path = new Path();
        int height = 10;
        // The step uses integer division. For example, a view width of 1005 gives a step of 100,
        // so the last 5 pixels are never covered by a strip.
        int step_height = viewHeight / height;
        int width = 10;
        int step_width = viewWidth / width;
        float pu = progress;
        if (direction == 1)
            pu = 1f - pu;
        for (int i = 0; i < width; i++) {
            switch (type)
            {
                case 5: // horizontal
                    // Strip i starts at i*step and is step*pu wide. With step 100 and pu 0.5,
                    // strip 3 covers x 300 to 350.
                    path.addRect (i * step_width, 0, (i * step_width) + (step_width * pu),
                            viewHeight, Path.Direction.CW);
                    break;
                case 10: // vertical
                    path.addRect (0, i * step_height, viewWidth,
                            (i * step_height) + (step_height * pu), Path.Direction.CW);
                    break;
            }
        }
        if (view != null) {
            view.setClipPath(path);
            view.invalidate();
        }
    }
}
