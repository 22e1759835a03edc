package app.dialog;

/**
 * The host of PromoDialog (the editor): told when the user saves or discards the unsaved changes.
 */
public interface PromoDialogListener {
    void onDialogConfirm();

    void onDialogDiscard();
}
