/*
 * Background step of an existence check: asks Drive for files with the owner's name in its parent
 * folder and hands the answer to the owner's ExistsListener on the main thread.
 */
package com.artifex.sonui;

import android.content.ContentValues;
import android.os.AsyncTask;

import java.util.ArrayList;

class ExistsCheckTask extends AsyncTask<Void, String, Void> {
	boolean found = false;

	@Override
	protected Void doInBackground(Void... v) {
		// does the dir contain a file with the expected name?
		ArrayList<ContentValues> list = AppFileGoogleDrive.findFiles( owner.drive.getParentId(), owner.drive.docType);
		// Any match counts; an empty list, which is also what a failed query returns, reports
		// false.
		if( list.size() > 0) {
			// something exists at the location.
			found = true;
		}
		return null;
	}

	protected void onProgressUpdate(String... progress) {
		super.onProgressUpdate(progress);
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		owner.listener.onExists(found);
	}

	private final ExistsConnectionListener owner;
	ExistsCheckTask( ExistsConnectionListener owner ) {
		this.owner = owner;
	}
}
