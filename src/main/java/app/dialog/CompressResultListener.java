package app.dialog;

/**
 * Marks the host (activity or parent fragment) of a CompressResultFragment; the dialog looks for
 * it when it attaches.
 */
public interface CompressResultListener {
}
