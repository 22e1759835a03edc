package app.dialog;

/**
 * The host of ActionDialogFragment (the document viewer): told when the user confirms the action.
 */
public interface ActionDialogListener {
    void onActionConfirmed();
}
