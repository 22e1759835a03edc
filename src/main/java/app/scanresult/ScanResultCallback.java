/*
 * Holds four callbacks of ImageSelectionFragment in one Function1, chosen by kind. Kind 0 runs on
 * a title click and builds a PDF from the selected images. Kind 1 receives the image list, fills
 * the adapter and hands the list to ImageGrouper in the view model. Kind 2 receives the view
 * model's collections and fills the spinner. Any other kind opens a result screen for one image.
 * All of them read the fragment's binding, and kinds 0 and 1 also read its adapter, so they can
 * only run while both exist.
 */
package app.scanresult;

import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ActionCallback;
import app.docs2.DocFileProvider;
import app.imagegroup.ImageGrouper;
import app.imagegroup.ImageGroupViewModel;
import app.spinner.ThumbnailItem;
import app.ui2.BaseBindingAdapter;

import com.torvozo.data.model.Image;
import com.torvozo.data.model.ImageCollection;
import com.torvozo.ui.snap.SnapResultActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

public final class ScanResultCallback implements Function1 {
	public final int kind;
	public final app.scanresult.ImageSelectionFragment fragment;

	public ScanResultCallback(app.scanresult.ImageSelectionFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}
	@Override
	public Object invoke(Object obj) {
		Unit unit = Unit.INSTANCE;
		final app.scanresult.ImageSelectionFragment imageSelectionFragment = this.fragment;
		// kind selects which of the fragment's callbacks this instance runs
		switch (this.kind) {
			case 0:
				final View view = (View) obj;
				Intrinsics.checkNotNullParameter(imageSelectionFragment, "this$0");
				Intrinsics.checkNotNullParameter(view, "it");
				((app.binding2.SpinnerListBinding) imageSelectionFragment.getBinding()).recycler.setAlpha(0.2f);
				((app.binding2.SpinnerListBinding) imageSelectionFragment.getBinding()).title.setAlpha(0.2f);
				com.bumptech.glide.AppHelpers.visible(((app.binding2.SpinnerListBinding) imageSelectionFragment.getBinding()).progress);
				((app.binding2.SpinnerListBinding) imageSelectionFragment.getBinding()).title.setEnabled(false);
				File dir = new File(Environment.getExternalStorageDirectory(), "ConvertedD/PdfFiles");
				if (!dir.exists()) {
					dir.mkdirs();
				} else if (!dir.isDirectory() && dir.canWrite()) {
					dir.delete();
					dir.mkdirs();
				}
				// Naming the output by the current time in milliseconds gives each click a new
				// name, unless two clicks fall in the same millisecond.
				File file = new File(dir, System.currentTimeMillis() + ".pdf");
				ArrayList imagePaths = new ArrayList();
				app.range.FileAndImageAdapter fileAndImageAdapter = imageSelectionFragment.adapter;
				if (fileAndImageAdapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}
				// Selected images are sorted first, and any whose file no longer exists is
				// dropped; with three selected and one deleted on disk, two paths are passed on.
				Iterator iterator = ((List<Image>) CollectionsKt.sortedWith(fileAndImageAdapter.getSelectedItems(), new app.convert.SortComparator(2))).iterator();
				while (iterator.hasNext()) {
					Image image = (Image) iterator.next();
					String url = image.getUrl();
					if (new File(url).exists()) {
						imagePaths.add(image.getUrl());
					}
				}
				// The ActionCallback receives both the fragment and the output file, so the
				// finished result is handled there.
				DocFileProvider.INSTANCE.processFiles(imagePaths, file, 3, new ActionCallback(2, imageSelectionFragment, file));
				return unit;
			case 1:
				final ArrayList images = (ArrayList) obj;
				Intrinsics.checkNotNullParameter(imageSelectionFragment, "this$0");
				com.bumptech.glide.AppHelpers.gone(((app.binding2.SpinnerListBinding) imageSelectionFragment.getBinding()).progress);
				com.bumptech.glide.AppHelpers.visible(((app.binding2.SpinnerListBinding) imageSelectionFragment.getBinding()).recycler);
				BaseBindingAdapter baseBindingAdapter = imageSelectionFragment.adapter;
				if (baseBindingAdapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}
				// A null list fails here, after the visibility changes but before the adapter is
				// changed.
				Intrinsics.checkNotNull(images);
				baseBindingAdapter.setItems(images);
				if (images.size() > 0) {
					final ImageGroupViewModel imageViewModel = (ImageGroupViewModel) imageSelectionFragment.viewModel.getValue();
					// Grouping runs in the view model's scope on the IO dispatcher, so it is
					// cancelled when the view model is cleared, not when this fragment goes away.
					BuildersKt.launch(ViewModelKt.getViewModelScope(imageViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageGrouper(imageViewModel, images));
				} else {
					// With no images, the content area is hidden and the suggestions view is shown
					// instead.
					com.bumptech.glide.AppHelpers.gone(((app.binding2.SpinnerListBinding) imageSelectionFragment.getBinding()).content);
					com.bumptech.glide.AppHelpers.visible((LinearLayout) ((app.binding2.SpinnerListBinding) imageSelectionFragment.getBinding()).suggestions.root);
				}
				return unit;
			case 2:
				final ArrayList collections = (ArrayList) obj;
				Intrinsics.checkNotNullParameter(imageSelectionFragment, "this$0");
				// The list is stored even when it is empty, but in that case the subtitle and
				// spinner are left unchanged; SpinnerItemListener indexes into this list.
				imageSelectionFragment.selectedItems = collections;
				if (collections.size() > 0) {
					app.binding2.SpinnerListBinding spinnerListBinding = (app.binding2.SpinnerListBinding) imageSelectionFragment.getBinding();
					ImageCollection imageCollection = (ImageCollection) collections.get(0);
					// The first collection's name is shown until the user selects another.
					spinnerListBinding.subtitle.setText(imageCollection.getName());
					ArrayList<ThumbnailItem> spinnerItems = new ArrayList<>();
					Iterator collectionIterator = collections.iterator();
					while (collectionIterator.hasNext()) {
						String name = ((ImageCollection) collectionIterator.next()).getName();
						spinnerItems.add(new ThumbnailItem(name));
					}
					((app.binding2.SpinnerListBinding) imageSelectionFragment.getBinding()).spinner.setItems(spinnerItems);
				}
				return unit;
			default:
				final Image image = (Image) obj;
				Intrinsics.checkNotNullParameter(imageSelectionFragment, "this$0");
				Intrinsics.checkNotNullParameter(image, "it");
				int resultDefault = SnapResultActivity.defaultValue;
				FragmentActivity requireActivity = imageSelectionFragment.requireActivity();
				Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
				// The result screen is started with the chosen image's URL.
				imageSelectionFragment.startActivity(com.bumptech.glide.AppHelpers.snapResultIntent(requireActivity, 2131099875, image.getUrl()));
				return unit;
		}
	}
}
