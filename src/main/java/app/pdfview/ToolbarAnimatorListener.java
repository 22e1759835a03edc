/*
 * Animator callbacks that show or hide the document screen's toolbar and bottom bar and set the
 * document view's view mode to match. Action 0 acts only at the start, before the views animate
 * in; action 1 acts only at the end, so the bars stay visible while they animate out. In every
 * other case each callback only calls the adapter's default. Both actions reach the view through
 * ViewDocumentActivity.getDocumentView and skip the view mode change when it returns null.
 */
package app.pdfview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;

public final class ToolbarAnimatorListener extends AnimatorListenerAdapter {
    public final int action;
    public final ViewDocumentActivity activity;

    public ToolbarAnimatorListener(ViewDocumentActivity viewDocumentActivity, int i) {
        super();
        this.action = i;
        this.activity = viewDocumentActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Action 0 passes the toolbar and then the bottom bar to AppHelpers.visible, then turns view mode off.
        // If frToolbar is unset it throws before anything is touched; if lnBottomBar is unset it
        // throws after the toolbar call.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationStart(animator);
                FrameLayout frameLayout = this.activity.frToolbar;
                if (frameLayout != null) {
                    com.bumptech.glide.AppHelpers.visible(frameLayout);
                    LinearLayout linearLayout = this.activity.lnBottomBar;
                    if (linearLayout != null) {
                        com.bumptech.glide.AppHelpers.visible(linearLayout);
                        // With no document view the bars still become visible and only the view
                        // mode change is skipped.
                        if (ViewDocumentActivity.getDocumentView(this.activity) != null) {
                            ViewDocumentActivity.getDocumentView(this.activity).getNuiView().setViewMode(false);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("lnBottomBar");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("frToolbar");
                throw null;
            default:
                // Action 1 lands here at the start, doing nothing until its end callback.
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Action 1 mirrors action 0 with AppHelpers.gone and turns view mode on. It runs only after the
        // animation ends.
        switch (this.action) {
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                FrameLayout frameLayout = this.activity.frToolbar;
                if (frameLayout != null) {
                    com.bumptech.glide.AppHelpers.gone(frameLayout);
                    LinearLayout linearLayout = this.activity.lnBottomBar;
                    if (linearLayout != null) {
                        com.bumptech.glide.AppHelpers.gone(linearLayout);
                        // As in the start path, a missing document view skips only the view mode
                        // change; the bars are already gone.
                        if (ViewDocumentActivity.getDocumentView(this.activity) != null) {
                            ViewDocumentActivity.getDocumentView(this.activity).getNuiView().setViewMode(true);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("lnBottomBar");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("frToolbar");
                throw null;
            default:
                // Action 0 lands here at the end, since all its work was done at the start.
                super.onAnimationEnd(animator);
                return;
        }
    }
}
