/*
 * Shows a dialog with close, exit and remove-ads buttons wired to DialogClickListener3 modes 0, 1
 * and 2; the host must be MainDocActivity. onAttach stores that host as parentActivity, which the
 * click handler uses to finish it or to build the premium intent, and onDetach calls
 * releaseInstance on it. restoreState hides the remove-ads layout for VIP users and picks title
 * and divider colors by night mode. The binding is built by hand and throws if any of nine child
 * views is missing.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvozo.ui.home.MainDocActivity;

import binding.RemoveAdsDialogBinding;
import app.storage.AppPreferences;
import com.bumptech.glide.AppHelpers;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsDialog extends HiltBaseFragmentA<RemoveAdsDialogBinding> {

    /**
     * Set from the context in onAttach and read by DialogClickListener3 and onDetach, which throw
     * if it was never set.
     */
    public MainDocActivity parentActivity;

    /**
     * Must be set before restoreState runs; otherwise UninitializedPropertyAccessException is
     * thrown.
     */
    public AppPreferences sharedPref;

    @Override
    public final Object inflateBinding() {
        View inflate = getLayoutInflater().inflate(2131558499, null, false);
        // i is set before each lookup so the NullPointerException below names the first missing
        // view. The ShimmerFrameLayout is checked for presence but not passed to
        // RemoveAdsDialogBinding.
        int i = 2131361905;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131361905);
        if (frameLayout != null) {
            i = 2131362066;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362066);
            if (textView != null) {
                i = 2131362068;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362068);
                if (textView2 != null) {
                    i = 2131362088;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362088);
                    if (textView3 != null) {
                        i = 2131362181;
                        View v2 = ViewBindings.findChildViewById(inflate, 2131362181);
                        if (v2 != null) {
                            i = 2131362706;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362706);
                            if (linearLayout != null) {
                                i = 2131362710;
                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, 2131362710);
                                if (shimmerFrameLayout != null) {
                                    i = 2131363349;
                                    View v3 = ViewBindings.findChildViewById(inflate, 2131363349);
                                    if (v3 != null) {
                                        i = 2131363549;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131363549);
                                        if (textView4 != null) {
                                            return new RemoveAdsDialogBinding((FrameLayout) inflate, frameLayout, textView, textView2, textView3, v2, linearLayout, v3, textView4);
                                        }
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
        ((RemoveAdsDialogBinding) getBinding()).btnClose.setOnClickListener(new DialogClickListener3(this, 0));
        ((RemoveAdsDialogBinding) getBinding()).btnExit.setOnClickListener(new DialogClickListener3(this, 1));
        ((RemoveAdsDialogBinding) getBinding()).btnRemoveAds.setOnClickListener(new DialogClickListener3(this, 2));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException if the dialog is attached to any context other than a
        // MainDocActivity.
        this.parentActivity = (MainDocActivity) context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Throws UninitializedPropertyAccessException if onAttach never ran.
        Activity activity = this.parentActivity;
        if (activity != null) {
            activity.releaseInstance();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
            throw null;
        }
    }

    @Override
    public final void restoreState(Bundle bundle) {
        AppPreferences appPreferences = this.sharedPref;
        if (appPreferences != null) {
            // For VIP users the remove-ads layout is hidden; the button below is marked selected
            // in either case.
            if (appPreferences.isVip()) {
                LinearLayout layoutRemove = ((RemoveAdsDialogBinding) getBinding()).layoutRemove;
                Intrinsics.checkNotNullExpressionValue(layoutRemove, "layoutRemove");
                AppHelpers.gone(layoutRemove);
            }
            ((RemoveAdsDialogBinding) getBinding()).btnRemoveAds.setSelected(true);
            // 48 and 32 are Configuration.UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES, so this branch
            // runs only in night mode and returns before the day colors are applied.
            if ((getResources().getConfiguration().uiMode & 48) == 32) {
                RemoveAdsDialogBinding binding = (RemoveAdsDialogBinding) getBinding();
                binding.tvTitle.setTextColor(requireContext().getColor(2131100814));
                RemoveAdsDialogBinding binding1 = (RemoveAdsDialogBinding) getBinding();
                binding1.divider.setBackgroundColor(requireContext().getColor(2131099795));
                RemoveAdsDialogBinding binding2 = (RemoveAdsDialogBinding) getBinding();
                binding2.dividerBottom.setBackgroundColor(requireContext().getColor(2131099795));
                return;
            }
            // Day colors, used when night mode is off or undefined.
            RemoveAdsDialogBinding binding = (RemoveAdsDialogBinding) getBinding();
            binding.tvTitle.setTextColor(requireContext().getColor(2131099686));
            RemoveAdsDialogBinding binding1 = (RemoveAdsDialogBinding) getBinding();
            binding1.divider.setBackgroundColor(requireContext().getColor(2131099886));
            RemoveAdsDialogBinding binding2 = (RemoveAdsDialogBinding) getBinding();
            binding2.dividerBottom.setBackgroundColor(requireContext().getColor(2131099886));
            return;
        }
        // Reached only when sharedPref is unset; the call throws, so the throw below never runs.
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    @Override
    public final void setupViews() {
    }
}
