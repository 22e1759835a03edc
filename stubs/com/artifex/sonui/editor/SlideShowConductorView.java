// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows one slide during a slideshow. Transitions drive it through its opacity and a clip path
 * that limits what is drawn.
 */
public class SlideShowConductorView extends FrameLayout
{
    private Path clipPath;

    public SlideShowConductorView(Context context)
    {
        super(context);
        setWillNotDraw(false);
    }

    public SlideShowConductorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setOpacity(float opacity)
    {
        setAlpha(opacity);
    }

    public void setClipPath(Path path)
    {
        clipPath = path;
    }

    public Path getClipPath()
    {
        return clipPath;
    }

    public Point getSize()
    {
        return new Point(getWidth(), getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        if (clipPath == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
