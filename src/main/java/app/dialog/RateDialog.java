/*
 * Presents a rating dialog whose later button, rating bar and submit button are wired in
 * observeData to RateDialogClickListener mode 0, RatingChangeListener and RateDialogClickListener
 * mode 1. Those listeners share the rating field with this class. The binding is built by hand and
 * fails fast if any of eight child views is missing. Every dismissal stores the current time under
 * "show_rate_time". When the host is MainDocActivity, dismissal also clears "close_app_first_time"
 * and finishes that activity.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.torvozo.ui.home.MainDocActivity;

import prefs.PrefsHelper;
import binding.RateDialogBinding;
import app.storage.AppPreferences;
import com.bumptech.glide.AppHelpers;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class RateDialog extends HiltBaseFragmentB<RateDialogBinding> {

    /**
     * Read in onDismiss and by RateDialogClickListener; it must be set before either runs, or
     * UninitializedPropertyAccessException is thrown.
     */
    public AppPreferences sharedPref;
    /**
     * Starts at 5 and is overwritten by RatingChangeListener only for ratings below 4. A submit
     * without touching the bar therefore takes the rate-app branch, because 5 >= 4.
     */
    public float rating = 5.0f;

    @Override
    public final Object inflateBinding() {
        View inflate = getLayoutInflater().inflate(2131558500, null, false);
        // i is set before each lookup so the exception names the first absent view. Three views, a
        // LinearLayout and two TextViews, are checked for presence but not passed to the binding.
        int i = 2131362030;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362030);
        if (textView != null) {
            i = 2131362043;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362043);
            if (textView2 != null) {
                i = 2131362181;
                View v2 = ViewBindings.findChildViewById(inflate, 2131362181);
                if (v2 != null) {
                    i = 2131362527;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362527);
                    if (appCompatImageView != null) {
                        i = 2131362764;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362764)) != null) {
                            i = 2131363191;
                            AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(inflate, 2131363191);
                            if (appCompatRatingBar != null) {
                                i = 2131363549;
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131363549)) != null) {
                                    i = 2131363567;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131363567)) != null) {
                                        return new RateDialogBinding((FrameLayout) inflate, textView, textView2, v2, appCompatImageView, appCompatRatingBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void observeData() {
        ((RateDialogBinding) getBinding()).btnLater.setOnClickListener(new RateDialogClickListener(this, 0));
        ((RateDialogBinding) getBinding()).ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        ((RateDialogBinding) getBinding()).btnSubmit.setOnClickListener(new RateDialogClickListener(this, 1));
    }

    @Override
    public final void restoreState(Bundle bundle) {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE, so the image is hidden in
        // landscape and shown again in any other orientation.
        if (newConfig.orientation == 2) {
            AppCompatImageView imgRate = ((RateDialogBinding) getBinding()).imgRate;
            Intrinsics.checkNotNullExpressionValue(imgRate, "imgRate");
            AppHelpers.gone(imgRate);
        } else {
            AppCompatImageView imgRate2 = ((RateDialogBinding) getBinding()).imgRate;
            Intrinsics.checkNotNullExpressionValue(imgRate2, "imgRate");
            AppHelpers.visible(imgRate2);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        AppPreferences appPreferences = this.sharedPref;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // Stored on every dismissal, whichever button or path closed the dialog.
        PrefsHelper.putLong(appPreferences.preferences, "show_rate_time", System.currentTimeMillis());
        // Dismissing over MainDocActivity also closes that activity. apply updates the in-memory
        // preferences at once and writes them to disk in the background, before finish is called.
        if (requireActivity() instanceof MainDocActivity) {
            AppPreferences appPreferences2 = this.sharedPref;
            if (appPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            SharedPreferences.Editor editor = appPreferences2.preferences.edit();
            editor.putBoolean("close_app_first_time", false);
            editor.apply();
            requireActivity().finish();
        }
    }

    @Override
    public final void setupViews() {
    }
}
