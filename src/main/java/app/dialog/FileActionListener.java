/*
 * Empty interface that declares no methods, constants or nested types.
 */
package app.dialog;

public interface FileActionListener {
}
