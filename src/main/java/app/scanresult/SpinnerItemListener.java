/*
 * Handles a spinner selection for ImageSelectionFragment. It takes the collection at the new index
 * in selectedItems, shows its name and loads its images into the adapter; the old index and old
 * item are ignored.
 */
package app.scanresult;

import com.torvozo.data.model.ImageCollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class SpinnerItemListener implements Function4 {
	public final app.scanresult.ImageSelectionFragment fragment;

	public SpinnerItemListener(app.scanresult.ImageSelectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object oldIndex, Object oldItem, Object newIndex, Object newItem) {
		// Spinner entries follow selectedItems one for one, so the new index picks the collection.
		ImageCollection collection = (ImageCollection) this.fragment.selectedItems.get(((Integer) newIndex).intValue());
		((app.binding2.SpinnerListBinding) this.fragment.getBinding()).subtitle.setText(collection.getName());
		// The adapter is read without a check, so a selection made before restoreState throws
		// NullPointerException.
		this.fragment.adapter.setItems(collection.getImages());
		return Unit.INSTANCE;
	}
}
