package callbacks;

/**
 * Told how the rewarded ad that RewardedAdManager.showRewarded was asked for ended: the reward was
 * earned, the ad was closed (or none was ready) without a reward, or it failed to load or show.
 */
public interface RewardedAdListener {
    void onRewardEarned();

    void onAdClosed();

    void onAdFailed();
}
