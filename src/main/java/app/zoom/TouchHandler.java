package app.zoom;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import com.ortiz.touchview.TouchImageView;

import common.ViewModelHolder;
import widget.FlingRunner;

/**
 * Feeds each event to the view's gesture detectors and pans the image in DRAG state. It then
 * re-applies the matrix and passes the event on to J when J is set.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final PointF lastTouch;
    public final TouchImageView view;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchImageView view2 = view;
        // With no drawable the state is reset and the event is left unconsumed.
        if (view2.getDrawable() == null) {
            TouchImageView.e(view2, TouchImageView.b_2.NONE);
            return false;
        }
        if (view2.d) {
            ScaleGestureDetector scaleGestureDetector = view2.G;
            scaleGestureDetector.onTouchEvent(event);
        }
        GestureDetector gestureDetector = view2.H;
        gestureDetector.onTouchEvent(event);
        PointF point = new PointF(event.getX(), event.getY());
        TouchImageView.b_2 state = view2.i_2;
        // Only NONE, DRAG and FLING take part in panning; other states still get the matrix
        // re-applied below.
        if (state == TouchImageView.b_2.NONE || state == TouchImageView.b_2.DRAG || state == TouchImageView.b_2.FLING) {
            switch (event.getAction()) {
                // ACTION_DOWN: remember the point so the first MOVE delta starts here.
                case 0:
                    PointF pointF = lastTouch;
                    pointF.set(point);

                    FlingRunner flingRunner = view2.s;

                    // A new touch stops a running fling.
                    if (flingRunner != null && flingRunner.holder != null) {
                        TouchImageView.e((TouchImageView) flingRunner.imageView, TouchImageView.b_2.NONE);
                        ViewModelHolder holder = (ViewModelHolder) flingRunner.holder;

                        ((OverScroller) holder.scroller).forceFinished(true);
                    }
                    TouchImageView.e(view2, TouchImageView.b_2.DRAG);
                    break;
                // ACTION_UP and ACTION_POINTER_UP end the drag.
                case 1:
                case 6:
                    TouchImageView.e(view2, TouchImageView.b_2.NONE);
                    break;
                // ACTION_MOVE pans by the delta since the last recorded point.
                case 2:
                    if (view2.i_2 == TouchImageView.b_2.DRAG) {
                        float x = point.x - lastTouch.x;
                        float y = point.y - lastTouch.y;
                        float width = view2.y;
                        float height = view2.z;
                        // An axis delta is zeroed when b(view) or a(view) is no larger than that
                        // view dimension.
                        if (TouchImageView.b(view2) <= width) {
                            x = 0f;
                        }
                        if (TouchImageView.a(view2) <= height) {
                            y = 0f;
                        }
                        Matrix m = view2.b;
                        m.postTranslate(x, y);
                        view2.h();
                        // Updated only after panning, so the next delta is measured from this
                        // point.
                        lastTouch.set(point.x, point.y);
                    }
                    break;
                default:
                    break;
            }
        }
        view2.setImageMatrix(view2.b);
        View.OnTouchListener onTouchListener = view2.J;
        if (onTouchListener != null) {
            onTouchListener.onTouch(v, event);
        }
        // Once a drawable exists, every event is consumed.
        return true;
    }

    public TouchHandler(TouchImageView touchImageView) {
        this.view = touchImageView;
        this.lastTouch = new PointF();
    }
}
