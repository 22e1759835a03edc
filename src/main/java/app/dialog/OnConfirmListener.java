/*
 * Callback that FileCountDialog's confirm button invokes through DialogCloseListener.
 */
package app.dialog;

public interface OnConfirmListener {
    void onConfirm();
}
