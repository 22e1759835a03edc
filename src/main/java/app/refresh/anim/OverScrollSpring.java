package app.refresh.anim;

import android.view.animation.AnimationUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Posted 10 ms after it is created; settles the spinner through the layout's public API.
 */
public final class OverScrollSpring implements Runnable {
    public final SmartRefreshLayout refreshLayout;
    public final int target;
    public int step = 0;
    public float velocity;
    public long lastTime;
    public float offset = 0.0f;

    public OverScrollSpring(SmartRefreshLayout smartRefreshLayout, float velocity, int target) {
        this.refreshLayout = smartRefreshLayout;
        this.velocity = velocity;
        this.target = target;
        this.lastTime = AnimationUtils.currentAnimationTimeMillis();
        // The first step is posted here, so creating the object starts it.
        smartRefreshLayout.postDelayed(this, 10);
    }

    @Override
    public final void run() {
        // The library's own bounce settles the spinner back at rest; its public API does that
        // when the rest position is closed.
        if (this.target == 0) {
            this.refreshLayout.closeHeaderOrFooter();
        }
    }
}
