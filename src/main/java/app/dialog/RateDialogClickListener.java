/*
 * Handles RateDialog's buttons by mode. Mode 0 only dismisses. Any other mode sets "rate_app" to
 * true, then either shows FeedbackFragment or calls AppUtils.rateApp, depending on the stored
 * rating, and dismisses. Each dismissal runs RateDialog.onDismiss, which records the time and may
 * finish MainDocActivity.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.ui2.BaseBindingDialogFragment;
import app.binding2.FeedbackDialogBinding;
import prefs.PrefsHelper;
import app.storage.AppPreferences;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RateDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final RateDialog rateDialog;

    public RateDialogClickListener(RateDialog rateDialog, int i) {
        this.mode = i;
        this.rateDialog = rateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                DialogFragment this$0 = this.rateDialog;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            default:
                RateDialog this$02 = this.rateDialog;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                AppPreferences appPreferences = this$02.sharedPref;
                // sharedPref must already be set on RateDialog; otherwise this throws
                // UninitializedPropertyAccessException.
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                appPreferences.preferences.getBoolean("rate_app", false);
                AppPreferences appPreferences2 = this$02.sharedPref;
                if (appPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                // The flag is set on every submit, whatever the rating.
                PrefsHelper.putBoolean(appPreferences2.preferences, "rate_app", true);
                // rating is below 4 only when RatingChangeListener stored a lower value. For
                // example, 3.0 opens feedback, while the default 5.0 goes to rateApp.
                if (this$02.rating < 4.0f) {
                    this$02.dismiss();
                    BaseBindingDialogFragment<FeedbackDialogBinding> dialog = new FeedbackFragment();
                    // FeedbackFragment is shown through the activity's fragment manager rather
                    // than this dialog's, because this dialog has just been dismissed.
                    FragmentManager supportFragmentManager = this$02.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    dialog.show(supportFragmentManager, FeedbackFragment.class.getSimpleName());
                } else {
                    Context context = this$02.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AppUtils.rateApp(context);
                }
                this$02.dismiss();
                return;
        }
    }
}
