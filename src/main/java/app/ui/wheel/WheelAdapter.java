package app.ui.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {

	// Get the adapter items count
	int getItemsCount();

	// Get the adapter item view
	View getItem(int index, View convertView, ViewGroup parent);

	// Get the adapter empty item view
	View getEmptyItem(View convertView, ViewGroup parent);

	// Register an observer for a particular type of data
	void registerDataSetObserver(DataSetObserver observer);

	// Unregister an observer for a particular type of data
	void unregisterDataSetObserver(DataSetObserver observer);
}
