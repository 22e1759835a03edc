/*
 * Shows a reward dialog whose message and watch-ad button depend on the reward count stored in
 * preferences. Views are bound by hand, three click handlers are wired in observeData, and
 * restoreState fills the text and starts a countdown when rewards remain. Injection in the base
 * onAttach sets sharedPref before restoreState reads it, and the countdown is cancelled when the
 * dialog is dismissed.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding2.DialogRewardBinding;
import app.storage.AppPreferences;
import com.bumptech.glide.AppHelpers;
import com.torvozo.data.model.UserReward;
import androidx.viewbinding.ViewBindings;

public final class RewardDialogFragment extends HiltBaseFragmentD<DialogRewardBinding> {
    /**
     * Taken from the host activity if it implements RewardDialogListener, else from the parent
     * fragment; stays null if neither does.
     */
    public RewardDialogListener callback;
    /**
     * Only created when the count is above zero, so it may be null at dismiss.
     */
    public RewardCountDownTimer countDownTimer;

    public AppPreferences sharedPref;

    @Override
    public DialogRewardBinding inflateBinding() {
        // Inflated with no parent and not attached; the root view is later cast to FrameLayout.
        View view = getLayoutInflater().inflate(2131558502, null, false);
        // Tracks the id being looked up so a missing view can be reported by name.
        int id = 2131362001;
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, 2131362001);
        if (tvCancel != null) {
            id = 2131362068;
            FrameLayout flClose = (FrameLayout) ViewBindings.findChildViewById(view, 2131362068);
            if (flClose != null) {
                id = 2131362697;
                // This view and the next one are only checked for presence and are not passed to
                // the binding.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362697) != null) {
                    id = 2131362704;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362704) != null) {
                        FrameLayout root = (FrameLayout) view;
                        id = 2131363558;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131363558) != null) {
                            id = 2131363626;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, 2131363626);
                            if (tvTitle != null) {
                                id = 2131363644;
                                TextView tvNotice = (TextView) ViewBindings.findChildViewById(view, 2131363644);
                                if (tvNotice != null) {
                                    id = 2131363687;
                                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, 2131363687);
                                    if (tvMessage != null) {
                                        id = 2131363743;
                                        TextView tvWatchAd = (TextView) ViewBindings.findChildViewById(view, 2131363743);
                                        if (tvWatchAd != null) {
                                            // The root FrameLayout fills both the root slot and a
                                            // second slot of the binding.
                                            return new DialogRewardBinding(root, tvCancel, flClose, root, tvTitle,
                                                    tvNotice, tvMessage, tvWatchAd);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only the title is absent, id still holds its value and the exception names
        // that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        // Returning false keeps a tap outside the dialog from dismissing it.
        return false;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void observeData() {
        // Codes 0 and 1 pick the watch-ad and cancel behaviour inside RewardClickAction. The close
        // button uses code 5 of DispatchClickListener.
        AppHelpers.onClick(((DialogRewardBinding) getBinding()).tvWatchAd, new RewardClickAction(this, 0));
        AppHelpers.onClick(((DialogRewardBinding) getBinding()).tvCancel, new RewardClickAction(this, 1));
        ((DialogRewardBinding) getBinding()).flClose.setOnClickListener(new DispatchClickListener(this, 5));
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        AppHelpers.backgroundColors(0, 0, 7, ((DialogRewardBinding) getBinding()).tvTitle);
        UserReward userReward = this.sharedPref.getUserReward();
        ((DialogRewardBinding) getBinding()).tvMessage.setText(HtmlCompat.fromHtml(getString(userReward != null && userReward.getCountUsingReward() == 0 ? 2131886708 : 2131886707, userReward != null ? Integer.valueOf(userReward.getCountUsingReward()) : null), 0));
        Integer countUsingReward = userReward != null ? Integer.valueOf(userReward.getCountUsingReward()) : null;
        // With no rewards left the notice shows and the watch-ad button is dimmed to 0.3 alpha and
        // disabled, and no timer starts.
        if (countUsingReward.intValue() <= 0) {
            AppHelpers.visible(((DialogRewardBinding) getBinding()).tvNotice);
            ((DialogRewardBinding) getBinding()).tvWatchAd.setAlpha(0.3f);
            ((DialogRewardBinding) getBinding()).tvWatchAd.setEnabled(false);
            return;
        }
        AppHelpers.invisible(((DialogRewardBinding) getBinding()).tvNotice);
        ((DialogRewardBinding) getBinding()).tvWatchAd.setAlpha(1.0f);
        ((DialogRewardBinding) getBinding()).tvWatchAd.setEnabled(true);
        // Kept in a field so onDismiss can cancel it.
        RewardCountDownTimer timer = new RewardCountDownTimer(this);
        this.countDownTimer = timer;
        timer.start();
    }

    @Override
    public void onAttach(Context context) {
        // The base class injects sharedPref here, before the listener lookup.
        super.onAttach(context);
        FragmentActivity requireActivity = requireActivity();
        if (requireActivity instanceof RewardDialogListener) {
            this.callback = (RewardDialogListener) requireActivity;
            return;
        }
        // Reached only when the activity is not a listener; requireParentFragment throws if this
        // fragment has no parent fragment.
        Fragment requireParentFragment = requireParentFragment();
        if (requireParentFragment instanceof RewardDialogListener) {
            this.callback = (RewardDialogListener) requireParentFragment;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            // Stops the countdown so it does not keep running after the dialog closes.
            timer.cancel();
        }
        super.onDismiss(dialog);
    }
}
