/*
 * Dialog that FeedbackFragment returns from onCreateDialog, so it can route the back key through
 * the fragment's page state with showPage.
 */
package app.dialog;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDialog extends Dialog {
    /**
     * Read on back press for currentPage and for showPage.
     */
    public final FeedbackFragment feedbackFragment;

    public FeedbackDialog(FeedbackFragment feedbackFragment, FragmentActivity activity, int theme) {
        super(activity, theme);
        this.feedbackFragment = feedbackFragment;
    }

    // Back from the feedback page returns to the problem page.
    @Override
    public final void onBackPressed() {
        if (Intrinsics.areEqual((Object) this.feedbackFragment.currentPage, (Object) "feedback")) {
            this.feedbackFragment.showPage("problem");
        } else {
            // Any page other than "feedback", including "problem", "thanks" or an empty one,
            // closes the dialog.
            dismiss();
        }
    }
}
