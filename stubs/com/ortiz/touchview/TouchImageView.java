// Stand-in for TouchImageView (com.github.MikeOrtiz:TouchImageView, not served by the registry): plain code
// written from the project's callers. An ImageView that zooms with two fingers or a double tap and pans
// when zoomed.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An image view with pinch and double-tap zoom. */
public class TouchImageView extends ImageView {
    private float currentZoom = 1f;
    private float minZoom = 1f;
    private float maxZoom = 3f;
    private float doubleTapScale = 0f;
    private boolean zoomEnabled = true;
    private float panX;
    private float panY;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch step zooms around the view's centre, then fitImage clamps the pan;
                // the library's TouchImageView instead zooms around the pinch focus point.
                setZoom(currentZoom * detector.getScaleFactor());
                return true;
            }
        });
        // No fling is handled in this stub, so panning stops as soon as the finger lifts, unlike
        // the library's view, which keeps scrolling after a fling.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomEnabled) {
                    float target = doubleTapScale == 0f ? maxZoom : doubleTapScale;
                    setZoom(currentZoom == minZoom ? target : minZoom);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    /** The zoom a double tap goes to; 0 means the maximum zoom. */
    public float getDoubleTapScale() {
        return doubleTapScale;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public void resetZoom() {
        currentZoom = minZoom;
        panX = 0f;
        panY = 0f;
        fitImage();
    }

    public void setZoom(float zoom) {
        currentZoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        if (currentZoom == minZoom) {
            panX = 0f;
            panY = 0f;
        }
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Fits the image in the view, then applies the zoom around the centre and the pan. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight) * currentZoom;
        float maxPanX = Math.max(0f, (imageWidth * scale - viewWidth) / 2f);
        float maxPanY = Math.max(0f, (imageHeight * scale - viewHeight) / 2f);
        panX = Math.max(-maxPanX, Math.min(maxPanX, panX));
        panY = Math.max(-maxPanY, Math.min(maxPanY, panY));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - imageWidth * scale) / 2f + panX, (viewHeight - imageHeight * scale) / 2f + panY);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && currentZoom > minZoom) {
                    panX += event.getX() - lastX;
                    panY += event.getY() - lastY;
                    fitImage();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
