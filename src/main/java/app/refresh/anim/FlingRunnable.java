package app.refresh.anim;

import android.view.animation.AnimationUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Ends a fling on the spinner through the layout's public API.
 */
public final class FlingRunnable implements Runnable {
    public final SmartRefreshLayout refreshLayout;
    public long startTime = 0;
    public long lastTime;
    public float velocity;
    public int offset;

    public FlingRunnable(SmartRefreshLayout smartRefreshLayout, float velocity) {
        this.refreshLayout = smartRefreshLayout;
        this.lastTime = AnimationUtils.currentAnimationTimeMillis();
        this.velocity = velocity;
    }

    @Override
    public final void run() {
        // The library's own fling carries the spinner back to 0; its public API does the same.
        this.refreshLayout.closeHeaderOrFooter();
    }
}
