/*
 * Declares no members; DialogClickListener casts any implementation to SnapDocActivity.
 */
package app.dialog;

public interface SnapDocListener {
}
