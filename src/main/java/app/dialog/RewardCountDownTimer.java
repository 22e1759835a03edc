package app.dialog;

import android.os.CountDownTimer;

import com.pelvivik.alldocument.pdfreader.R;

import app.binding2.DialogRewardBinding;

/**
 * Counts down on the watch-ad button of the reward dialog, then shows its plain label. The dialog
 * cancels it when it is dismissed.
 */
public final class RewardCountDownTimer extends CountDownTimer {
    public final RewardDialogFragment dialog;

    public RewardCountDownTimer(RewardDialogFragment rewardDialogFragment) {
        super(5000L, 1000L);
        this.dialog = rewardDialogFragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int seconds = (int) ((millisUntilFinished + 999L) / 1000L);
        ((DialogRewardBinding) this.dialog.getBinding()).tvWatchAd.setText(this.dialog.getString(R.string.reward_watch_ad_wait, seconds));
    }

    @Override
    public final void onFinish() {
        ((DialogRewardBinding) this.dialog.getBinding()).tvWatchAd.setText(R.string.reward_watch_ad);
    }
}
