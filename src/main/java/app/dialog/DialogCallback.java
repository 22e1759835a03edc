/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package app.dialog;

public interface DialogCallback {
}
