package app.zoom;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.ortiz.touchview.TouchImageView;

/**
 * Eases the zoom from startZoom to targetZoom over 500 ms. It reposts itself every frame until the
 * eased ratio reaches 1.
 */
public final class ZoomAnimator implements Runnable {

    public final long startTime;
    public final float startZoom, targetZoom;
    public final boolean stretch;
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    public final float focusX, focusY;
    public final PointF startFocus, endFocus;
    public final TouchImageView view;


    public ZoomAnimator(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
        this.view = view;
        startTime = System.currentTimeMillis();
        startZoom = view.getCurrentZoom();
        this.targetZoom = targetZoom;
        stretch = stretchImageToSuper;
        this.focusX = focusX;
        this.focusY = focusY;
        startFocus = new PointF(focusX, focusY);
        endFocus = new PointF(view.getWidth() / 2f, view.getHeight() / 2f);
    }

    @Override
    public void run() {
        TouchImageView view = this.view;
        // Without a drawable the animation stops.
        if (view.getDrawable() == null) {
            return;
        }

        // Elapsed time over 500 ms, capped at 1; e.g. 250 ms elapsed gives 0.5.
        float t = Math.min(1f, (float) (System.currentTimeMillis() - this.startTime) / 500);
        float interpolatedRatio = interpolator.getInterpolation(t);
        double interpolatedZoom = (double) interpolatedRatio * (targetZoom - startZoom) + startZoom;

        // The view's public zoom call scales about its centre.
        view.setZoom((float) interpolatedZoom);

        if (interpolatedRatio < 1f) {
            view.postOnAnimation(this);
        }
    }
}
