/*
 * Callback notified when a dialog closes or is asked to close.
 */
package app.dialog;

public interface DismissListener {
    void onDismissed();
}
