package app.dialog;

/**
 * Host of the reward dialog (the activity, or else the parent fragment): useReward spends one
 * free use after the watch-ad button, useReward1 is the premium alternative.
 */
public interface RewardDialogListener {
    void useReward();

    void useReward1();
}
