/*
 * Shows images for the user to pick, grouped into collections chosen through a spinner, and turns
 * the picked images into a PDF. restoreState builds the spinner and the FileAndImageAdapter.
 * setupViews then observes the static image LiveData and the activity-scoped ImageGroupViewModel.
 * Their callbacks, ScanResultCallback kinds 1 and 2, fill the adapter, store the collections in
 * selectedItems and fill the spinner. observeData connects title clicks, spinner selections and
 * outside touches to their handlers. The adapter must exist before any of these callbacks run,
 * because each of them reads it.
 */
package app.scanresult;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameRecyclerBinding;
import com.pelvivik.alldocument.pdfreader.R;
import app.binding2.SpinnerListBinding;
import app.dialog.DispatchClickListener;
import app.docs2.DocFileProvider;
import app.imagegroup.ImageGroupViewModel;
import app.range.FileAndImageAdapter;
import app.spinner.ThumbnailAdapter;
import app.ui2.BaseBindingAdapter;

import com.skydoves.powerspinner.PowerSpinnerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImageSelectionFragment extends HiltBaseFragment<SpinnerListBinding> {
	public FileAndImageAdapter adapter;
	/**
	 * Holds the latest image collections delivered by the view model; spinner positions index into
	 * this list.
	 */
	public ArrayList selectedItems;
	public final Lazy itemsLazy;
	public final Lazy viewModel;

	public ImageSelectionFragment() {
		app.inject.ActionHandler actionHandler = new app.inject.ActionHandler(this, 1);
		this.selectedItems = new ArrayList();
		this.itemsLazy = LazyKt.lazy(actionHandler);
		// The view model is created on the first getValue, in the host activity's store, so it is
		// shared with the activity rather than owned by this fragment.
		this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ImageGroupViewModel.class), new ActivityViewModelProvider(this, 0), new ActivityViewModelProvider(this, 1), new ActivityViewModelProvider(this, 2));
	}
	@Override
	public final Object inflateBinding() {
		// Inflates without a parent, then looks up each required child in order. i always holds
		// the id being looked up, so the exception below names the first missing view.
		View inflate = getLayoutInflater().inflate(2131558510, null, false);
		int i = R.id.btnCancel;
		TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
		if (textView != null) {
			i = R.id.content;
			ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.content);
			if (constraintLayout != null) {
				i = R.id.guiline;
				// The guideline is only checked for presence; it is not passed into the binding.
				if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guiline)) != null) {
					i = R.id.icon;
					AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
					if (appCompatImageView != null) {
						i = R.id.infoWrp;
						RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.infoWrp);
						if (relativeLayout != null) {
							i = R.id.items;
							View findViewById = ViewBindings.findChildViewById(inflate, R.id.items);
							if (findViewById != null) {
								FrameRecyclerBinding bind = FrameRecyclerBinding.bind(findViewById);
								i = R.id.spinner;
								PowerSpinnerView powerSpinnerView = (PowerSpinnerView) ViewBindings.findChildViewById(inflate, R.id.spinner);
								if (powerSpinnerView != null) {
									i = R.id.progress;
									ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress);
									if (progressBar != null) {
										i = R.id.recycler;
										RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler);
										if (recyclerView != null) {
											i = R.id.subtitle;
											AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.subtitle);
											if (appCompatTextView != null) {
												i = R.id.title;
												TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
												if (textView2 != null) {
													return new SpinnerListBinding((FrameLayout) inflate, textView, constraintLayout, appCompatImageView, relativeLayout, bind, powerSpinnerView, progressBar, recyclerView, appCompatTextView, textView2);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
	}
	@Override
	public final void observeData() {
		// Title clicks start PDF creation (ScanResultCallback kind 0), and touches outside the
		// open spinner close it (ScanActionCallback kind 0).
		com.bumptech.glide.AppHelpers.onClick(((SpinnerListBinding) getBinding()).title, new ScanResultCallback(this, 0));
		((SpinnerListBinding) getBinding()).toolbar.setOnClickListener(new DispatchClickListener(this, 8));
		((SpinnerListBinding) getBinding()).spinner.setOnSpinnerItemSelectedListener(new SpinnerItemListener(this)::invoke);
		((SpinnerListBinding) getBinding()).spinner.setSpinnerOutsideTouchListener(new ScanActionCallback(this, 0)::invoke);
	}
	@Override
	public final void restoreState(Bundle bundle) {
		PowerSpinnerView powerSpinnerView = ((SpinnerListBinding) getBinding()).spinner;
		powerSpinnerView.setSpinnerAdapter(new ThumbnailAdapter(powerSpinnerView));
		powerSpinnerView.setArrowDrawable(ContextCompat.getDrawable(requireContext(), 2131230896));
		RecyclerView spinnerRecyclerView = powerSpinnerView.getSpinnerRecyclerView();
		FragmentActivity requireActivity = requireActivity();
		// Spinner entries are laid out as a three-column grid.
		spinnerRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity, 3));
		powerSpinnerView.setLifecycleOwner(this);
		// Kind 3 is the callback the adapter is built with; it opens a result screen for the image
		// it receives.
		this.adapter = new FileAndImageAdapter(new ScanResultCallback(this, 3));
		RecyclerView recyclerView = ((SpinnerListBinding) getBinding()).recycler;
		FileAndImageAdapter fileAndImageAdapter = this.adapter;
		if (fileAndImageAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		recyclerView.setAdapter(fileAndImageAdapter);
		BaseBindingAdapter fileAndImageAdapter2 = this.adapter;
		if (fileAndImageAdapter2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		fileAndImageAdapter2.itemClickListener = new ItemClickListener(this, 0);
		// Run once here so the caption starts at the current selection count and the action button
		// starts in the matching state.
		updateCountAndButton();
		com.bumptech.glide.AppHelpers.backgroundColors(0, 0, 7, ((SpinnerListBinding) getBinding()).icon);
	}
	public final void updateCountAndButton() {
		FileAndImageAdapter fileAndImageAdapter = this.adapter;
		if (fileAndImageAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		// The caption is the selected count, a space and a string resource; three selected images
		// give "3 " followed by that string.
		String sb = fileAndImageAdapter.getSelectedItems().size() + " " + getString(2131886729);
		((SpinnerListBinding) getBinding()).caption.setText(sb);
		FileAndImageAdapter fileAndImageAdapter2 = this.adapter;
		if (fileAndImageAdapter2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		// nothing selected: dim and disable the action button
		if (fileAndImageAdapter2.getSelectedItems().size() == 0) {
			((SpinnerListBinding) getBinding()).title.setAlpha(0.3f);
			((SpinnerListBinding) getBinding()).title.setEnabled(false);
		} else {
			((SpinnerListBinding) getBinding()).title.setAlpha(1.0f);
			((SpinnerListBinding) getBinding()).title.setEnabled(true);
		}
	}
	/**
	 * Hands the document templates to onLoaded.
	 */
	public final void initTemplateDocFiles2(kotlin.jvm.functions.Function1 onLoaded) {
		// The callback runs synchronously, before this method returns, with the word templates
		// from AssetTemplates.
		onLoaded.invoke(app.docs2.AssetTemplates.wordTemplates);
	}
	@Override
	public final void setupViews() {
		// Both observers are bound to this fragment's lifecycle, so LiveData delivers values only
		// while it is at least started and drops the observers when it is destroyed.
		DocFileProvider.imageLiveData.observe(this, new ObserverWrapper(new ScanResultCallback(this, 1), 0));
		// Reading viewModel here creates the ImageGroupViewModel if it does not exist yet, which
		// needs the fragment to be attached to its activity.
		ImageGroupViewModel imageViewModel = (ImageGroupViewModel) this.viewModel.getValue();
		imageViewModel.imageCollections.observe(this, new ObserverWrapper(new ScanResultCallback(this, 2), 0));
	}
}
