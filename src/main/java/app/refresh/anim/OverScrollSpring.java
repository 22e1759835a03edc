package app.refresh.anim;

import android.view.animation.AnimationUtils;

import app.refresh.constant.RefreshState;
import app.refresh.util.ReboundInterpolator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Steps every 10 ms for as long as it is still the runnable held in Q0 and H0 is not finishing.
 * Storing another runnable in Q0 stops it at the next step.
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
        smartRefreshLayout.F0.postDelayed(this, 10);
        // A positive velocity selects the pull-down state. Zero or a negative velocity selects
        // pull-up.
        if (velocity > 0.0f) {
            smartRefreshLayout.G0.setState(RefreshState.PullDownToRefresh);
        } else {
            smartRefreshLayout.G0.setState(RefreshState.PullUpToLoad);
        }
    }

    @Override
    public final void run() {
        int target = this.target;
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout.Q0 == this && !smartRefreshLayout.H0.isFinishing) {
            // damp the velocity harder once the spinner is past the target
            if (Math.abs(smartRefreshLayout.b) >= Math.abs(target)) {
                if (target != 0) {
                    float currentVelocity = this.velocity;
                    int nextStep = this.step + 1;
                    this.step = nextStep;
                    // The damping compounds across steps. Step 1 scales by 0.45^2 = 0.2025, and
                    // step 2 scales the result again by 0.45^4 ≈ 0.041.
                    this.velocity = (float) (Math.pow(0.45f, nextStep * 2) * currentVelocity);
                } else {
                    float currentVelocity = this.velocity;
                    int nextStep = this.step + 1;
                    this.step = nextStep;
                    this.velocity = (float) (Math.pow(0.85f, nextStep * 2) * currentVelocity);
                }
            } else {
                float currentVelocity = this.velocity;
                int nextStep = this.step + 1;
                this.step = nextStep;
                // Below the target the decay is gentler: step 1 keeps 0.95^2 = 0.9025 of the
                // velocity.
                this.velocity = (float) (Math.pow(0.95f, nextStep * 2) * currentVelocity);
            }
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            // Elapsed seconds times velocity. For example, 16 ms at 500 per second moves 8.
            float distance = (((currentAnimationTimeMillis - this.lastTime) * 1.0f) / 1000.0f) * this.velocity;
            if (Math.abs(distance) < 1.0f) {
                RefreshState refreshState = smartRefreshLayout.I0;
                if (refreshState.isDragging && refreshState.isHeader) {
                    smartRefreshLayout.G0.setState(RefreshState.PullDownCanceled);
                } else if (refreshState.isDragging && refreshState.isFooter) {
                    smartRefreshLayout.G0.setState(RefreshState.PullUpCanceled);
                }
                smartRefreshLayout.Q0 = null;
                if (Math.abs(smartRefreshLayout.b) >= Math.abs(target)) {
                    // The last argument is clamp(|b - target| / density, 30, 100) * 10, so it
                    // always lies between 300 and 1000. A gap of 120 at density 2 gives 60, so
                    // 600.
                    smartRefreshLayout.m(target, 0, smartRefreshLayout.z, Math.min(Math.max((int) (((float) Math.abs(smartRefreshLayout.b - target)) / ReboundInterpolator.density), 30), 100) * 10);
                    return;
                }
                return;
            }
            this.lastTime = currentAnimationTimeMillis;
            // offset holds the total distance since the spring started, not the distance of this
            // step.
            this.offset = distance + this.offset;
            smartRefreshLayout.s(this.offset);
            smartRefreshLayout.F0.postDelayed(this, 10);
        }
    }
}
