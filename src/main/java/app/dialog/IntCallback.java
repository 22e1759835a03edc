/*
 * Single-method callback that passes one int to its implementer.
 */
package app.dialog;

public interface IntCallback {
    public void onValue(int value);
}
