package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.RewardedAdManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the reward of the rewarded ad being shown; RewardedAdManager and FullScreenCallback hand
 * it to the waiting listener when the ad is closed. source tells the callers apart.
 */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final int source;

    public RewardListener(int i) {
        this.source = i;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        RewardedAdManager.pendingReward = rewardItem;
    }
}
