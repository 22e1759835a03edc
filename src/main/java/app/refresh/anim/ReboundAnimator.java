package app.refresh.anim;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Runs once, starting the layout's own auto-refresh (mode 0) or auto-load-more (any other mode)
 * animation; the layout ignores it unless it is idle.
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
                // The library's own auto-refresh animation, from the current spinner to speed
                // (a ratio of the header height below 10), over duration.
                this.refreshLayout.autoRefresh(0, this.duration, this.speed, false);
                return;
            default:
                this.refreshLayout.autoLoadMore(0, this.duration, this.speed, false);
                return;
        }
    }
}
