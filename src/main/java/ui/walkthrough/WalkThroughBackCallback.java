package ui.walkthrough;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.torvozo.ui.walkthought.WalkThoughtActivity;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 steps the walkthrough pager back, 1 acts on a FragmentManager, and any other value runs a
 * Function0 target.
 */
public final class WalkThroughBackCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public WalkThroughBackCallback(Object target, int kind) {
        // Callbacks from this constructor are enabled at once; the FragmentManager constructor starts
        // disabled.
        super(true);
        this.kind = kind;
        this.target = target;
    }

    public WalkThroughBackCallback(FragmentManager target) {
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
                // finishes only once it drops below 1.
                activity.currentPage -= 1;
                if (activity.currentPage < 1) activity.finish();
                break;
            case 1:
                FragmentManager target = (FragmentManager) this.target;
                target.executePendingTransactions();
                if (isEnabled()) {
                    target.popBackStackImmediate();
                    return;
                }
                // Not enabled: the dispatcher passes Back on to the next callback itself.
                break;
            default:
                ((Function0) this.target).invoke();
                break;
        }
    }
}
