package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Buttons of the reward dialog: 0 watch the ad (spends a free use through the host), 1 the
 * premium alternative. Both close the dialog first.
 */
public final class RewardClickAction implements Function1 {
    public final int action;
    public final RewardDialogFragment dialog;

    public RewardClickAction(RewardDialogFragment rewardDialogFragment, int i) {
        this.action = i;
        this.dialog = rewardDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.dialog.dismiss();
        RewardDialogListener listener = this.dialog.callback;
        if (listener != null) {
            if (this.action == 0) {
                listener.useReward();
            } else {
                listener.useReward1();
            }
        }
        return Unit.INSTANCE;
    }
}
