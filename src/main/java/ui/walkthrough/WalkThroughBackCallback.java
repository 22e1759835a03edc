package ui.walkthrough;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Y_2;

import com.torvozo.ui.walkthought.WalkThoughtActivity;

import callback.ActionCallback;

/**
 * kind 0 steps the walkthrough pager back, 1 acts on a Y_2, and any other value runs an
 * ActionCallback target.
 */
public final class WalkThroughBackCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public WalkThroughBackCallback(Object target, int kind) {
        // Callbacks from this constructor are enabled at once; the Y_2 constructor starts
        // disabled.
        super(true);
        this.kind = kind;
        this.target = target;
    }

    public WalkThroughBackCallback(Y_2 target) {
        super(false);
        kind = 1;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0:
                WalkThoughtActivity activity = (WalkThoughtActivity) target;
                activity.getViewBinding().viewPager.setCurrentItem(activity.getViewBinding().viewPager.getCurrentItem() - 1, true);
                // currentPage is also written by page selection as position + 1. The activity
                // finishes only once it drops below 0.
                activity.currentPage -= 1;
                if (activity.currentPage < 0) activity.finish();
                break;
            case 1:
                Y_2 target = (Y_2) this.target;
                target.x(true);
                if (target.h.a) {
                    target.N();
                    return;
                }
                target.g.b();
                break;
            default:
                ((ActionCallback) this.target).run();
                break;
        }
    }
}
