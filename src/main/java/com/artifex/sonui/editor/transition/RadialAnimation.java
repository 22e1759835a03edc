/*
 * Clips the view to 1, 2, 3, 4 or 8 pie sectors around the centre, chosen by type, each opening
 * clockwise from its own start angle as progress goes from 0 to 1. Direction 1 first adds a
 * full-view rectangle with opposite winding so the sectors cut holes instead. The constructor sets
 * no type, so it stays at the inherited 0 until setType is called, and any type outside these
 * cases adds no sectors.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;
import android.graphics.RectF;

import com.artifex.sonui.editor.SlideShowConductorView;

public class RadialAnimation extends ClipAnimation {
    @Override
    public void applyProgress (float progress) {
        Path path = new Path();

        // invert the clip
        if (direction == 1)
            path.addRect (0, 0, viewWidth, viewHeight, Path.Direction.CCW);

        // The diagonal radius lets each sector reach the view's corners.
        int r = (int)Math.sqrt((viewWidth * viewWidth) + (viewHeight * viewHeight));
        RectF oval = new RectF (viewWidth / 2 - r, viewHeight / 2 -r,
                viewWidth / 2 + r, viewHeight / 2 + r);

        int sectors;

        switch (type) {
            case 8:
                sectors = 8;
                addSectors (sectors, path, oval, progress);
                break;
            case 1:
                sectors = 1;
                addSectors(sectors, path, oval, progress);
                break;
            case 2:
                sectors = 2;
                addSectors(sectors, path, oval, progress);
                break;
            case 3:
                sectors = 3;
                addSectors(sectors, path, oval, progress);
                break;
            case 4:
                sectors = 4;
                addSectors(sectors, path, oval, progress);
                break;
        }

        if (view != null) {
            view.setClipPath(path);
            view.invalidate();
        }
    }

    /**
     * Sector i starts at i*360/sectors degrees offset by -90, so the first starts at twelve
     * o'clock, and it sweeps progress*sectorAngle minus 0.05. With 4 sectors at progress 0.5,
     * sectors start at -90, 0, 90 and 180 and each sweeps 44.95 degrees. 360 divides exactly by
     * every sector count the switch uses.
     */
    private void addSectors(int sectors, Path path, RectF oval, float progress) {
        int sectorAngle = 0;
        for (int i = 0; i < sectors; i++) {
            sectorAngle = 360 / sectors;
            path.moveTo(oval.centerX(), oval.centerY());
            path.arcTo(oval, (i * sectorAngle) - 90, (progress * sectorAngle) - 0.05f);
            path.lineTo(oval.centerX(), oval.centerY());
        }
    }

    public RadialAnimation (int direction, boolean mUp, int duration, SlideShowConductorView view) {
        super(direction, mUp, duration, view);
    }
}
