package app.refresh.anim;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.refresh.util.ReboundInterpolator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Carries a fling on the spinner for as long as this runnable is the one held in Q0.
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
        this.offset = smartRefreshLayout.b;
    }

    @Override
    public final void run() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout.Q0 == this && !smartRefreshLayout.H0.isFinishing) {
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            long elapsed = currentAnimationTimeMillis - this.lastTime;
            this.velocity = (float) (Math.pow(0.98f, (currentAnimationTimeMillis - this.startTime) / (1000.0f / 10)) * this.velocity);
            // For example, 20 ms elapsed at a velocity of 1500 gives a step of 30.
            float distance = ((elapsed * 1.0f) / 1000.0f) * this.velocity;
            // A step of one unit or less ends the fling and clears Q0 without touching the
            // content.
            if (Math.abs(distance) > 1.0f) {
                this.lastTime = currentAnimationTimeMillis;
                int newOffset = (int) (this.offset + distance);
                this.offset = newOffset;
                // A positive product means newOffset has the same sign as b. Reaching or crossing
                // zero makes the product 0 or negative.
                if (smartRefreshLayout.b * newOffset > 0) {
                    smartRefreshLayout.G0.moveSpinner(newOffset, true);
                    smartRefreshLayout.F0.postDelayed(this, 10);
                    return;
                }
                // the spinner crossed zero: hand the remaining velocity to the content
                smartRefreshLayout.Q0 = null;
                smartRefreshLayout.G0.moveSpinner(0, true);
                View view = smartRefreshLayout.D0.scrollableView;
                // The content receives the velocity with its sign reversed. Scrollable views of
                // any other type get no fling.
                int flingVelocity = (int) (-this.velocity);
                float density = ReboundInterpolator.density;
                if (view instanceof ScrollView) {
                    ((ScrollView) view).fling(flingVelocity);
                } else if (view instanceof AbsListView) {
                    ((AbsListView) view).fling(flingVelocity);
                } else if (view instanceof WebView) {
                    ((WebView) view).flingScroll(0, flingVelocity);
                } else if (view instanceof NestedScrollView) {
                    ((NestedScrollView) view).fling(flingVelocity);
                } else if (view instanceof RecyclerView) {
                    ((RecyclerView) view).fling(0, flingVelocity);
                }
                if (smartRefreshLayout.N0 && distance > 0.0f) {
                    smartRefreshLayout.N0 = false;
                    return;
                }
                return;
            }
            smartRefreshLayout.Q0 = null;
        }
    }
}
