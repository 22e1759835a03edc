package app.refresh.anim;

import android.animation.ValueAnimator;

import app.listener.IndexedAnimatorListener;
import app.refresh.constant.RefreshState;
import app.refresh.update.IndexedUpdateListener;
import app.refresh.util.ReboundInterpolator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Runs once, restarting the spinner animation only while I0 is still Refreshing (mode 0) or
 * Loading (any other mode); in any other state it does nothing.
 */
public final class ReboundAnimator implements Runnable {
    public final SmartRefreshLayout refreshLayout;
    public final float speed;
    public final int duration;
    // 0 animates the header, any other value the footer
    public final int mode;

    public ReboundAnimator(SmartRefreshLayout smartRefreshLayout, float speed, int duration, int mode) {
        this.mode = mode;
        this.refreshLayout = smartRefreshLayout;
        this.speed = speed;
        this.duration = duration;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
                if (smartRefreshLayout.I0 == RefreshState.Refreshing) {
                    // Any animator already held in R0 is stopped and cleared before a new one is
                    // stored there, so only one animator is held in R0 at a time.
                    ValueAnimator valueAnimator = smartRefreshLayout.R0;
                    if (valueAnimator != null) {
                        valueAnimator.setDuration(0L);
                        smartRefreshLayout.R0.cancel();
                        smartRefreshLayout.R0 = null;
                    }
                    smartRefreshLayout.j = smartRefreshLayout.getMeasuredWidth() / 2.0f;
                    smartRefreshLayout.G0.setState(RefreshState.PullDownToRefresh);
                    int headerHeight = smartRefreshLayout.q0;
                    // When q0 is 0, y0 is used as the height instead.
                    float height = headerHeight == 0 ? smartRefreshLayout.y0 : headerHeight;
                    float rate = this.speed;
                    // values below 10 are a ratio of the height
                    if (rate < 10.0f) {
                        // For example, speed 0.5 with a height of 200 gives 100, while speed 12 is
                        // used unchanged.
                        rate *= height;
                    }
                    // The int cast truncates, so 0.33 times 100 gives 33. The animation always
                    // starts from the current value of b.
                    smartRefreshLayout.R0 = ValueAnimator.ofInt(smartRefreshLayout.b, (int) rate);
                    smartRefreshLayout.R0.setDuration(this.duration);
                    smartRefreshLayout.R0.setInterpolator(new ReboundInterpolator());
                    smartRefreshLayout.R0.addUpdateListener(new IndexedUpdateListener(this, 8));
                    smartRefreshLayout.R0.addListener(new IndexedAnimatorListener(this, 4));
                    smartRefreshLayout.R0.start();
                    return;
                }
                return;
            default:
                SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
                if (smartRefreshLayout2.I0 == RefreshState.Loading) {
                    ValueAnimator valueAnimator2 = smartRefreshLayout2.R0;
                    if (valueAnimator2 != null) {
                        valueAnimator2.setDuration(0L);
                        smartRefreshLayout2.R0.cancel();
                        smartRefreshLayout2.R0 = null;
                    }
                    smartRefreshLayout2.j = smartRefreshLayout2.getMeasuredWidth() / 2.0f;
                    smartRefreshLayout2.G0.setState(RefreshState.PullUpToLoad);
                    int footerHeight = smartRefreshLayout2.s0;
                    float footerSize = footerHeight == 0 ? smartRefreshLayout2.z0 : footerHeight;
                    float footerRate = this.speed;
                    if (footerRate < 10.0f) {
                        footerRate *= footerSize;
                    }
                    // The footer target is negated, so this animates toward the opposite sign from
                    // the header case.
                    smartRefreshLayout2.R0 = ValueAnimator.ofInt(smartRefreshLayout2.b, -((int) footerRate));
                    smartRefreshLayout2.R0.setDuration(this.duration);
                    smartRefreshLayout2.R0.setInterpolator(new ReboundInterpolator());
                    smartRefreshLayout2.R0.addUpdateListener(new IndexedUpdateListener(this, 9));
                    smartRefreshLayout2.R0.addListener(new IndexedAnimatorListener(this, 5));
                    smartRefreshLayout2.R0.start();
                    return;
                }
                return;
        }
    }
}
