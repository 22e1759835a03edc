/*
 * Declares an empty interface with no methods to implement.
 */
package app.dialog;

public interface DialogMarker {
}
