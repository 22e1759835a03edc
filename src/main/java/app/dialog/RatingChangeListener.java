/*
 * Reacts to rating changes in RateDialog. A rating of 4 or more opens the app rating flow at once
 * and dismisses the dialog. A lower rating is stored in RateDialog.rating, where the submit button
 * reads it.
 */
package app.dialog;

import android.content.Context;
import android.widget.RatingBar;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialog dialog;

    public RatingChangeListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RateDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // fromUser is not checked, so a change to 4 or more made in code behaves the same as one
        // made by the user.
        if (rating >= 4.0f) {
            Context context = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            AppUtils.rateApp(context);
            this$0.dismiss();
            return;
        }
        this$0.rating = rating;
    }
}
