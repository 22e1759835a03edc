/*
 * Handler that either steps a wheel's Scroller animation or relays session-update messages,
 * selected by kind. For wheels, each message advances the Scroller, feeds the change in Y to the
 * host and reposts itself until the run ends. Message 0 is the main scroll and message 1 the
 * settling pass, after which listeners hear that scrolling finished and isScrolling is cleared.
 * Kind 0 works with a TaggedHolder around a WheelView, and other wheel kinds with a WheelHolder
 * around a WheelViewS. Kind 1 runs on the main looper and launches a SessionUpdateTask for each
 * update message.
 */
package scrolling;

import app.torvozo.holder.TaggedHolder;
import sessiontask.SessionUpdateTask;
import wheelscallback.WheelHolder;
import wheelslistener.WheelSListener;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.wheelview.WheelViewS;

import java.util.Iterator;

import kankan.wheel.widget.WheelView;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScrollerHandler extends Handler {
    /**
     * Selects the branch in handleMessage and the type that target is cast to.
     */
    public final int kind;
    public final Object target;

    /**
     * Uses Handler's no-argument constructor, which binds to the calling thread's Looper.
     */
    public ScrollerHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Session variant: fixed to kind 1 on the main looper, with the coroutine context as target.
     */
    public ScrollerHandler(CoroutineContext service) {
        super(Looper.getMainLooper());
        this.kind = 1;
        this.target = service;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (kind) {
            case 0: {
                WheelScroller wheel = (WheelScroller) target;
                // computeScrollOffset advances the Scroller to the current time before its Y is
                // read.
                wheel.scroller.computeScrollOffset();
                int currY = wheel.scroller.getCurrY();
                // delta is the previous Y minus the current Y. For example, a scrollBy(50) moves Y
                // from 0 to 50, so the deltas passed to scrollWheelBy add up to -50.
                int delta = wheel.lastY - currY;
                wheel.lastY = currY;
                if (delta != 0) {
                    ((TaggedHolder) wheel.host).scrollWheelBy(delta);
                }
                // Y values are ints, so this finishes the Scroller as soon as it sits on its final
                // Y, even if its duration has not run out.
                if (Math.abs(currY - wheel.scroller.getFinalY()) < 1) {
                    wheel.scroller.getFinalY();
                    wheel.scroller.forceFinished(true);
                }
                // While the run is unfinished, reposting the same what keeps the current phase
                // stepping.
                if (!wheel.scroller.isFinished()) {
                    (wheel.handler).sendEmptyMessage(message.what);
                } else if (message.what == 0) {
                    // After the main scroll, a leftover offset larger than 1 is handed to the
                    // view's scroller. The settling message 1 then replaces any queued message.
                    WheelView wheelView = (WheelView) ((TaggedHolder) wheel.host).payload;
                    if (Math.abs(wheelView.scrollingOffset) > 1) {
                        wheelView.scroller.scrollBy(wheelView.scrollingOffset);
                    }
                    (wheel.handler).removeMessages(0);
                    (wheel.handler).removeMessages(1);
                    (wheel.handler).sendEmptyMessage(1);
                } else if (wheel.isScrolling) {
                    // Once settling ends, the finished listeners fire only if scrolling was
                    // performed. The offset is then reset, the view redrawn, and isScrolling
                    // cleared so that the next start notifies again.
                    WheelView wheelView = (WheelView) ((TaggedHolder) wheel.host).payload;
                    if (wheelView.isScrollingPerformed) {
                        Iterator iterator = wheelView.scrollingListeners.iterator();
                        while (iterator.hasNext()) {
                            ((WheelScrollListener) iterator.next()).onScrollingFinished(wheelView);
                        }
                        wheelView.isScrollingPerformed = false;
                    }
                    wheelView.scrollingOffset = 0;
                    wheelView.invalidate();
                    wheel.isScrolling = false;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(message, "msg");
                // Only what 3 is handled; any other message is logged as a warning and passed to
                // the base Handler.
                if (message.what != 3) {
                    Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: " + message);
                    super.handleMessage(message);
                    return;
                }
                BaseBundle bundle = message.getData();
                // A missing bundle or key yields an empty string instead of null.
                String extra = bundle == null ? null : bundle.getString("SessionUpdateExtra");
                if (extra == null) {
                    extra = "";
                }
                Log.d("SessionLifecycleClient", "Session update received.");
                // The task runs in a new scope built from the target context with default start,
                // so handleMessage returns without waiting for it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope((CoroutineContext) target), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionUpdateTask(extra, null));
                return;
            }
            default: {
                WheelScroller wheel = (WheelScroller) target;
                wheel.scroller.computeScrollOffset();
                int currY = wheel.scroller.getCurrY();
                int delta = wheel.lastY - currY;
                wheel.lastY = currY;
                // This is the same stepping as kind 0, but the host is a WheelHolder and the view
                // is a WheelViewS.
                WheelHolder holder = (WheelHolder) wheel.host;
                if (delta != 0) {
                    holder.scrollWheelBy(delta);
                }
                if (Math.abs(currY - wheel.scroller.getFinalY()) < 1) {
                    wheel.scroller.getFinalY();
                    wheel.scroller.forceFinished(true);
                }
                boolean finished = wheel.scroller.isFinished();
                Handler handler = wheel.handler;
                if (!finished) {
                    handler.sendEmptyMessage(message.what);
                } else if (message.what == 0) {
                    WheelViewS wheelView = (WheelViewS) holder.wheelView;
                    if (Math.abs(wheelView.scrollingOffset) > 1) {
                        wheelView.scroller.scrollBy(wheelView.scrollingOffset);
                    }
                    handler.removeMessages(0);
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(1);
                } else if (wheel.isScrolling) {
                    WheelViewS wheelView = (WheelViewS) holder.wheelView;
                    if (wheelView.scrollingPerformed) {
                        Iterator iterator = wheelView.scrollingListeners.iterator();
                        while (iterator.hasNext()) {
                            ((WheelSListener) iterator.next()).onScrollingFinished(wheelView);
                        }
                        wheelView.scrollingPerformed = false;
                    }
                    wheelView.scrollingOffset = 0;
                    wheelView.invalidate();
                    wheel.isScrolling = false;
                }
                return;
            }
        }
    }
}
