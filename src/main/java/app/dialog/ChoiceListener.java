/*
 * Receives two boolean flags when a confirm dialog's button is clicked.
 */
package app.dialog;

public interface ChoiceListener {
    void onChoice(boolean z, boolean z2);
}
