/*
 * Connection callback for AppFileGoogleDrive.exists: mode 0 starts an ExistsCheckTask, and any
 * other mode reports that the file does not exist.
 */
package com.artifex.sonui;

class ExistsConnectionListener implements AppFile.ProgressListener {
	final AppFileGoogleDrive drive;
	final AppFile.ExistsListener listener;

	ExistsConnectionListener( AppFileGoogleDrive drive, AppFile.ExistsListener listener ) {
		this.drive = drive;
		this.listener = listener;
	}

	@Override
	public void onProgress(int mode) {
		if( mode == 0 ) {
			new ExistsCheckTask(this).execute();
		} else {
			listener.onExists(false);
		}
	}
}
