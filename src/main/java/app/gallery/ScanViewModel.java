/*
 * Keeps the state behind a loading screen for one scanned image. It reads a SavedKey from saved
 * state, takes the page document filter from preferences, and derives the file name from the key's
 * path. clearItems and refreshItems bracket a reload of the items list.
 */
package app.gallery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.model2.SavedKey;
import app.storage.AppPreferences;
import app.ui2.LoadingViewModel;

import com.torvozo.data.model.Filter;

import java.io.File;
import java.util.ArrayList;

public final class ScanViewModel extends LoadingViewModel {
	public final AppPreferences sharedPref;

	public Filter filter;
	public final ArrayList items = new ArrayList();
	public String fileName = "";
	public final Object scannedImage;

	public final int themeRes = 2131099875;

	public ScanViewModel(AppPreferences sharedPref, SavedStateHandle savedStateHandle) {
		this.sharedPref = sharedPref;
		Object readProgress = (SavedKey) savedStateHandle.get("bundle_scanned_image");
		if(readProgress == null){
			readProgress = "";
		}
		this.scannedImage = readProgress;

		new MutableLiveData();

		Filter pageDocFilter = sharedPref.getPageDocFilter();
		// When preferences hold no page document filter, a new default Filter is used.
		filter = pageDocFilter != null ? pageDocFilter : new Filter();

		// File.getName keeps only the last path segment, so a key of "/x/scan.jpg" gives
		// "scan.jpg".
		String name = new File(((SavedKey)scannedImage).key).getName();
		fileName = name;
	}

	/** Empties the list and shows the loading state before a reload. */
	public final void clearItems() {
		// The list is cleared before showLoading, so the loading state never shows stale items.
		items.clear();
		showLoading();
	}

	/** Ends the loading state: the screen then shows items as they stand. */
	public final void refreshItems() {
		hideLoading();
	}
}
