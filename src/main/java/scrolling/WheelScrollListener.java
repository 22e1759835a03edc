/*
 * Callbacks fired when a WheelView's scroll animation starts and when it has settled.
 */
package scrolling;

import kankan.wheel.widget.WheelView;

public interface WheelScrollListener {
    void onScrollingStarted(WheelView view);

    void onScrollingFinished(WheelView view);
}
