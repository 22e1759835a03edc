/*
 * Drives a wheel widget's scroll animation. scrollBy restarts a 400 ms Scroller run and posts
 * message 0 to the handler, which steps the run and calls back into the host.
 * notifyScrollingStarted tells the wheel's listeners once per scrolling session, guarded by
 * isScrolling, which the handler clears when settling ends. Kind 0 targets a TaggedHolder wrapping
 * a WheelView, and kind 1 targets a WheelHolder wrapping a WheelViewS.
 */
package scrolling;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.widget.Scroller;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.wheelview.WheelViewS;

import java.util.Iterator;

import kankan.wheel.widget.WheelView;

import app.torvozo.holder.TaggedHolder;
import wheelscallback.WheelHolder;
import wheelslistener.WheelSListener;

public final class WheelScroller {
    /**
     * Scroller Y at the previous step; reset to 0 whenever a scroll or fling starts from Y 0.
     */
    public int lastY;
    public final int kind;
    /**
     * True from notifyScrollingStarted until the handler finishes settling, which keeps start
     * listeners from firing twice in one session.
     */
    public boolean isScrolling;
    public Scroller scroller;
    public Object host;
    public Handler handler;
    public Context context;
    public GestureDetector gestureDetector;
    public float pendingFling;

    /**
     * Sets only kind 0; scroller, handler and host must be assigned before scrollBy or
     * notifyScrollingStarted is used.
     */
    public WheelScroller() {
        kind = 0;
    }

    public WheelScroller(Context context, WheelHolder host) {
        kind = 1;
        // Gesture kind 3 swallows scrolls and turns flings into wheel flings, and handler kind 2
        // takes the WheelHolder stepping branch.
        ScrollGestureListener listener = new ScrollGestureListener(this, 3);
        handler = new ScrollerHandler(this, 2);
        gestureDetector = new GestureDetector(context, listener);
        // Long presses are disabled, so a held finger produces no onLongPress.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        this.host = host;
        this.context = context;
    }

    public final void notifyScrollingStarted() {
        switch (kind) {
            case 0:
                // Only the first call of a session notifies; later calls do nothing until the
                // handler clears isScrolling.
                if (!isScrolling) {
                    isScrolling = true;
                    WheelView wheel = (WheelView) ((TaggedHolder) host).payload;
                    wheel.isScrollingPerformed = true;
                    Iterator iterator = ((WheelView) ((TaggedHolder) host).payload).scrollingListeners.iterator();
                    while (iterator.hasNext()) {
                        ((WheelScrollListener) iterator.next()).onScrollingStarted((WheelView) ((TaggedHolder) host).payload);
                    }
                }
                return;
            default:
                if (!isScrolling) {
                    isScrolling = true;
                    WheelViewS wheelView = (WheelViewS) ((WheelHolder) host).wheelView;
                    wheelView.scrollingPerformed = true;
                    Iterator iterator = ((WheelViewS) ((WheelHolder) host).wheelView).scrollingListeners.iterator();
                    while (iterator.hasNext()) {
                        ((WheelSListener) iterator.next()).onScrollingStarted((WheelViewS) ((WheelHolder) host).wheelView);
                    }
                }
                return;
        }
    }

    /**
     * Stops any running animation and restarts from Y 0 toward dy over 400 ms. Queued messages 0
     * and 1 are cleared before message 0 is posted, and the start listeners are notified last.
     */
    public final void scrollBy(int dy) {
        switch (kind) {
            case 0: {
                scroller.forceFinished(true);
                lastY = 0;
                scroller.startScroll(0, 0, 0, dy, 400);
                Handler localHandler = handler;
                localHandler.removeMessages(0);
                localHandler.removeMessages(1);
                (handler).sendEmptyMessage(0);
                notifyScrollingStarted();
                return;
            }
            default: {
                scroller.forceFinished(true);
                lastY = 0;
                scroller.startScroll(0, 0, 0, dy, 400);
                Handler localHandler = handler;
                localHandler.removeMessages(0);
                localHandler.removeMessages(1);
                handler.sendEmptyMessage(0);
                notifyScrollingStarted();
            }
        }
    }
}
