package app.dialog;

/**
 * A screen that can host the purchase-error dialog (TypeHolder); closing the dialog closes the
 * host too.
 */
public interface ViewBindingHost {
}
