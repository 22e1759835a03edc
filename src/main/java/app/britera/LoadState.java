/*
 * ViewerActionHandler shows one view for each non-IDLE state and none for IDLE.
 */
package app.britera;

public enum LoadState {
  IDLE,
  LOADING,
  LOADED,
  ERROR
}
