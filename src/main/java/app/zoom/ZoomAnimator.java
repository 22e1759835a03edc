package app.zoom;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.ortiz.touchview.TouchImageView;

/**
 * Eases the zoom from startZoom to targetZoom over 500 ms. It reposts itself every frame until the
 * eased ratio reaches 1, then resets the state to NONE.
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
        TouchImageView.e(view, TouchImageView.b_2.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();
        startZoom = view.getCurrentZoom();
        this.targetZoom = targetZoom;
        stretch = stretchImageToSuper;
        PointF endPoint = view.r(focusX, focusY, false);
        this.focusX = endPoint.x;
        this.focusY = endPoint.y;
        startFocus = view.q(this.focusX, this.focusY);
        endFocus = new PointF(view.y / 2, view.z / 2);
    }

    @Override
    public void run() {
        TouchImageView view = this.view;
        // Without a drawable the animation stops and the state goes back to NONE.
        if (view.getDrawable() == null) {
            TouchImageView.e(view, TouchImageView.b_2.NONE);
            return;
        }

        // Elapsed time over 500 ms, capped at 1; e.g. 250 ms elapsed gives 0.5.
        float t = Math.min(1f, (float) (System.currentTimeMillis() - this.startTime) / 500);
        float interpolatedRatio = interpolator.getInterpolation(t);
        double interpolatedZoom = (double) interpolatedRatio * (targetZoom - startZoom) + startZoom;
        // Taken relative to the current zoom, not startZoom; e.g. interpolated 2.0 at current 1.5
        // gives about 1.333.
        double zoomAmount = interpolatedZoom / view.getCurrentZoom();

        view.o(zoomAmount, focusX, focusY, stretch);

        // Move the focus point from its start position toward the view center.
        float interpolatedEndX = com.google.android.gms.internal.mlkit_common.a_2.a(endFocus.x, startFocus.x, interpolatedRatio, startFocus.x);
        float interpolatedEndY = com.google.android.gms.internal.mlkit_common.a_2.a(endFocus.y, startFocus.y, interpolatedRatio, startFocus.y);
        // Translating by the gap between the focus point's position and its eased target makes the
        // focus point drift toward endFocus.
        PointF interpolatedPoint = view.q(focusX, focusY);
        Matrix m = view.b;
        m.postTranslate(
                interpolatedEndX - interpolatedPoint.x,
                interpolatedEndY - interpolatedPoint.y);

        view.g();
        view.setImageMatrix(view.b);
        if (interpolatedRatio < 1f) {
            view.postOnAnimation(this);
        } else {
            TouchImageView.e(view, TouchImageView.b_2.NONE);
        }
    }
}
