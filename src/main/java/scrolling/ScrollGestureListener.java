/*
 * Gesture callbacks for three kinds of target, selected by kind. Kind 0 and any kind above 2 treat
 * the target as a WheelScroller: onFling starts a vertical Scroller fling and posts message 0 to
 * the wheel's handler. Kinds 0 and 3 also swallow scrolls. Kind 1 drives a PdfPageView's scroll,
 * fling and tap handling. Kind 2 drives a TouchImageView's double-tap zoom, fling, clicks and
 * optional forwarded listener. Any callback a kind does not handle falls through to
 * SimpleOnGestureListener.
 */
package scrolling;

import pdfview.PdfPageView;
import touchfling.FlingRunner;
import touchscroll.ViewModelHolder;
import app.zoom.ZoomAnimator;

import android.os.Handler;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;

import com.ortiz.touchview.TouchImageView;


public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Cast in each callback to the type that kind selects: WheelScroller, PdfPageView or
     * TouchImageView.
     */
    public final Object target;
    public final int kind;

    public ScrollGestureListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * For kind 2, a double tap is forwarded to the view's listener and may also start a zoom
     * animation; other kinds use the default result.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (kind) {
            case 2: {
                boolean handled = false;
                // A null event or a false d flag leaves the tap unhandled.
                if (e != null) {
                    boolean zoomEnabled = ((TouchImageView) target).d;
                    TouchImageView data = (TouchImageView) target;
                    if (zoomEnabled) {
                        GestureDetector.OnDoubleTapListener listener = data.I;
                        if (listener != null) {
                            handled = listener.onDoubleTap(e);
                        }

                        // The zoom runs only when i_2 is NONE; in any other state only the
                        // listener's answer is returned.
                        if (data.i_2 == TouchImageView.b_2.NONE) {
                            float targetZoom;
                            // A double-tap scale of 0 falls back to n.
                            float doubleTapScale = ((TouchImageView) target).getDoubleTapScale() == 0.0F ? ((TouchImageView) target).n : ((TouchImageView) target).getDoubleTapScale();
                            float currentZoom = ((TouchImageView) target).getCurrentZoom();
                            float minZoom = ((TouchImageView) target).k;
                            // This is an exact float comparison that toggles the zoom. At k it
                            // zooms to the double-tap scale, and at any other zoom it goes back to
                            // k; for example, with k 1 and scale 3, zoom 1 goes to 3 and zoom 2.5
                            // returns to 1.
                            if (currentZoom == minZoom) {
                                targetZoom = doubleTapScale;
                            } else {
                                targetZoom = minZoom;
                            }

                            ((TouchImageView) target).postOnAnimation(new ZoomAnimator((TouchImageView) target, targetZoom, e.getX(), e.getY(), false));
                            handled = true;
                        }
                    }
                }
                return handled;
            }
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        switch (kind) {
            case 2: {
                GestureDetector.OnDoubleTapListener doubleTapListener = ((TouchImageView) target).I;
                return doubleTapListener != null && doubleTapListener.onDoubleTapEvent(e);
            }
            default:
                return super.onDoubleTapEvent(e);
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean handled = false;
        Object t = target;
        switch (kind) {
            case 0: {
                WheelScroller wheel = (WheelScroller) t;
                WheelScroller wheelState = (WheelScroller) t;
                // lastY restarts at 0 because the fling starts from Y 0, and the handler turns
                // each later change of Y into a wheel offset.
                wheelState.lastY = 0;
                // Only vertical velocity is used, negated, and the Y bounds cover nearly the whole
                // int range, so the fling ends by friction rather than by a limit.
                wheelState.scroller.fling(0, 0, 0, (int) (-velocityY), 0, 0, -2147483647, Integer.MAX_VALUE);
                Handler handler = wheel.handler;
                // Pending messages 0 and 1 are cleared before message 0 is sent, so only one
                // stepping chain stays queued.
                handler.removeMessages(0);
                handler.removeMessages(1);
                (wheel.handler).sendEmptyMessage(0);
                return true;
            }
            case 1: {
                // Flings with more than one pointer, or within 200 ms of lastGestureTime, are
                // ignored and return false.
                if (e2.getPointerCount() <= 1) {
                    long now = SystemClock.elapsedRealtime();
                    PdfPageView view = (PdfPageView) t;
                    if (now - view.lastGestureTime >= (long) 200) {
                        view.scroller.abortAnimation();
                        // The fling starts from the current scroll and is clamped to 0..maxScrollX
                        // and 0..maxScrollY. Velocity is cast before doubling, so -1500.7 becomes
                        // -1500 and then -3000.
                        view.scroller.fling(view.scrollTarget.getScrollX(), view.scrollTarget.getScrollY(), (int) (-velocityX) * 2, (int) (-velocityY) * 2, 0, PdfPageView.maxScrollX(view), 0, PdfPageView.maxScrollY(view));
                        // Requests a redraw on the next animation frame.
                        view.postInvalidateOnAnimation();
                        handled = true;
                    }
                }
                return handled;
            }
            case 2: {
                TouchImageView view = (TouchImageView) t;
                FlingRunner currentFling = view.s;
                // A running fling is stopped first: e is called with NONE on its image view, and
                // its OverScroller is force-finished.
                if (currentFling != null && (ViewModelHolder) currentFling.compatScroller != null) {
                    TouchImageView.e((TouchImageView) currentFling.imageView, TouchImageView.b_2.NONE);
                    ViewModelHolder compatScroller = (ViewModelHolder) currentFling.compatScroller;
                    ((OverScroller) compatScroller.scroller).forceFinished(true);
                }

                // The new FlingRunner is posted for the next frame and stored in s so that the
                // next fling can stop it; the base result, false, is returned.
                FlingRunner fling = new FlingRunner(view, (int) velocityX, (int) velocityY);
                view.postOnAnimation(fling);
                view.s = fling;
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            // Reached by kind 3, which WheelScroller uses, and by any other unmatched kind; the
            // wheel fling is the same as for kind 0.
            default: {
                WheelScroller wheelScroller = (WheelScroller) t;
                WheelScroller wheelState = (WheelScroller) t;
                wheelState.lastY = 0;
                wheelState.scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -2147483647, Integer.MAX_VALUE);
                (wheelScroller.handler).removeMessages(0);
                (wheelScroller.handler).removeMessages(1);
                (wheelScroller.handler).sendEmptyMessage(0);
                return true;
            }
        }
    }

    /**
     * Kind 1 reports the press to PdfPageView.handleTouch with true, and kind 2 performs a long
     * click on the view.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        switch (kind) {
            case 1:
                super.onLongPress(e);
                PdfPageView.handleTouch((PdfPageView) target, e, true);
                break;
            case 2:
                ((TouchImageView) target).performLongClick();
                break;
            default:
                super.onLongPress(e);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (kind) {
            // Kinds 0 and 3 consume scroll events without moving anything.
            case 0:
                return true;
            case 1: {
                PdfPageView pdfPageView = (PdfPageView) target;
                boolean handled = false;
                // When skipScrollEnabled is set, a pending skipNextScroll swallows exactly one
                // scroll event and is cleared; that event counts as unhandled.
                if (pdfPageView.skipScrollEnabled && pdfPageView.skipNextScroll) {
                    pdfPageView.skipNextScroll = false;
                } else if (e2.getPointerCount() <= 1 && SystemClock.elapsedRealtime() - pdfPageView.lastGestureTime >= (long) 200) {
                    // distance is the previous position minus the current one, so adding it moves
                    // the content with the finger; for example, scrollX 100 and distanceX 12.6
                    // give 100 + 13 = 113.
                    int x = pdfPageView.scrollTarget.getScrollX() + Math.round(distanceX);
                    int y = pdfPageView.scrollTarget.getScrollY() + Math.round(distanceY);
                    pdfPageView.scrollContentTo(x, y);
                    handled = true;
                }
                return handled;
            }
            case 3:
                return true;
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (kind) {
            case 2: {
                TouchImageView data = (TouchImageView) target;
                GestureDetector.OnDoubleTapListener listener = data.I;
                if (listener != null) {
                    return listener.onSingleTapConfirmed(e);
                }
                return data.performClick();
            }
            default:
                return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        switch (kind) {
            case 1: {
                super.onSingleTapUp(e);
                PdfPageView pdfPageView = (PdfPageView) target;
                pdfPageView.getClass();
                // A single tap reaches handleTouch with false, and a long press with true; the tap
                // always counts as handled.
                PdfPageView.handleTouch((PdfPageView) target, e, false);
                return true;
            }
            default:
                return super.onSingleTapUp(e);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (kind) {
            case 1: {
                PdfPageView pdfPageView = (PdfPageView) target;
                // Touching down stops any running fling so the finger takes over, and the method
                // returns true to claim the gesture.
                pdfPageView.scroller.forceFinished(true);
                pdfPageView.postInvalidateOnAnimation();
                return true;
            }
            default:
                return super.onDown(e);
        }
    }
}
