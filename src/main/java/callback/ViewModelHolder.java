package callback;

import android.widget.Toast;

import callbacks.RewardedAdListener;

import com.torvozo.data.model.UserReward;
import com.torvozo.ui.toolpremium.ToolFileActivity;

/**
 * End of the rewarded ad that the tool screen shows for a paid tool: a reward spends one free use
 * and runs the tool; otherwise the screen leaves its converting state.
 */
public final class ViewModelHolder implements RewardedAdListener {
    public final ToolFileActivity activity;

    public ViewModelHolder(ToolFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardEarned() {
        UserReward reward = activity.sharedPref.getUserReward();
        if (reward != null) {
            reward.setCountUsingReward(reward.getCountUsingReward() - 1);
            activity.sharedPref.setUserReward(reward);
        }
        activity.getViewModel().converting = false;
        activity.runToolAction();
    }

    @Override
    public void onAdClosed() {
        activity.getViewModel().converting = false;
    }

    @Override
    public void onAdFailed() {
        activity.getViewModel().converting = false;
        Toast.makeText(activity, activity.getString(2131886116), Toast.LENGTH_SHORT).show();
    }
}
