/*
 * Marker type the component is cast to when injecting RewardDialogFragment.
 */
package app.dialog;

public interface RewardDialogEntryPoint {
}
