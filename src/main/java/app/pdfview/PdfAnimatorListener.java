/*
 * Animator callbacks that show or hide the PDF screen's bottom bar and control overlay, chosen by
 * action. Action 0 makes both views visible as the animation starts and clears
 * introAnimationPending when it ends. Any other action sets introAnimationPending as it starts and
 * hides both views only when it ends, so they stay on screen while the hide animation plays.
 * Repeat and cancel only check their argument for null in both cases.
 */
package app.pdfview;

import android.animation.Animator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.binding2.ViewPdfBinding;
import kotlin.jvm.internal.Intrinsics;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;

public final class PdfAnimatorListener implements Animator.AnimatorListener {
    public final int action;
    public final ViewPdfActivity activity;

    public PdfAnimatorListener(ViewPdfActivity viewPdfActivity, int i) {
        this.action = i;
        this.activity = viewPdfActivity;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.action) {
            case 0:
                // The bars go to AppHelpers.visible before the animation runs.
                Intrinsics.checkNotNullParameter(animator, "animation");
                LinearLayout linearLayout = ((ViewPdfBinding) this.activity.getViewBinding()).bottomBar;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "bottomBarView");
                com.bumptech.glide.AppHelpers.visible(linearLayout);
                FrameLayout root = ((ViewPdfBinding) this.activity.getViewBinding()).controls.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                com.bumptech.glide.AppHelpers.visible(root);
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Set as the hide begins, so the flag is true while the bars animate out; the end
                // of an action 0 animation is what clears it.
                this.activity.introAnimationPending = true;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Only the flag changes here; the views were already made visible at the start.
                this.activity.introAnimationPending = false;
                return;
            default:
                // The bars go to AppHelpers.gone only once the animation has ended.
                Intrinsics.checkNotNullParameter(animator, "animation");
                LinearLayout linearLayout2 = ((ViewPdfBinding) this.activity.getViewBinding()).bottomBar;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "bottomBarView");
                com.bumptech.glide.AppHelpers.gone(linearLayout2);
                FrameLayout root2 = ((ViewPdfBinding) this.activity.getViewBinding()).controls.rootView;
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                com.bumptech.glide.AppHelpers.gone(root2);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }
}
