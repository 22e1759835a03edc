package app.zoom;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ortiz.touchview.TouchImageView;

/**
 * Feeds each event to the view's own touch handling, which runs its gesture detectors and pans
 * the image.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final PointF lastTouch;
    public final TouchImageView view;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchImageView view2 = view;
        // With no drawable the event is left unconsumed.
        if (view2.getDrawable() == null) {
            return false;
        }
        // The view's own touch handling feeds its gesture detectors and pans the image.
        view2.onTouchEvent(event);
        // Once a drawable exists, every event is consumed.
        return true;
    }

    public TouchHandler(TouchImageView touchImageView) {
        this.view = touchImageView;
        this.lastTouch = new PointF();
    }
}
