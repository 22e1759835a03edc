package interstitial;

/**
 * Told when the interstitial step before an action is over (shown and closed, skipped or not
 * available), so the action can go on.
 */
public interface DialogClickListener {
    void onComplete();
}
