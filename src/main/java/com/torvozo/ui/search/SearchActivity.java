/*
 * Runs a document search screen. A SearchView takes the query, a SearchViewModel holds the current
 * filter, the results and LiveData for loading and status bar color, and a DocFileAdapter shows
 * the matches. restoreState grabs the SearchView's inner text field and close icon, starts the
 * first RefreshDocsCoroutine with the stored filter, optionally loads a native ad and creates the
 * adapter. observeData and setupViews wire clicks and LiveData observers. EventBus events
 * delivered on the main thread keep the adapter in step with removals, file updates and favorites,
 * while refreshList rebuilds the list from the view model's results and item callbacks open
 * option, loading or print-hint dialogs.
 */
package com.torvozo.ui.search;

import app.dialog.ShowKeyboardRunnable;
import app.dialog.DocLoadingDialog;
import app.dialog.DocOptionsFragment;

import app.inject.BaseHiltActivity;

import androidx.lifecycle.ViewModelLazy;

import app.util.AppUtils;

import kotlin.Pair;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.docs.DocFileAdapter;

import app.documents.FilterListener;
import app.documents.DocFileCheckListener;
import app.documents.HintPrintDialog;
import app.documents.DocFileActionListener;

import com.bumptech.glide.AppHelpers;
import com.bumptech.glide.f_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Filter;
import com.torvozo.data.model.Option;

import app.doclist.DocFileActionHandler;

import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.search2.SearchStoreSupplier;
import app.search2.SearchViewModel;
import app.search2.SearchFileActions;
import app.search2.SearchClickHandler;
import app.search2.SearchClickListener;
import app.search2.RefreshDocsCoroutine;

import app.event.RemoveFileEvent;
import app.event.RemoveMultipleFilesEvent;
import app.event.UpdateRecentEvent;
import app.event.UpdateDocFileEvent;
import app.event.UpdateFavEvent;

import app.docs2.DocFileProvider;

import app.ads.NativeAdLoader;

import app.binding.FrameRecyclerBinding;

import app.binding2.SearchListBinding;

import app.scanresult.ObserverWrapper;

import app.query.ViewModelHolder;

import app.callback.ResultCallback;

import app.docaction.OptionAction;
import androidx.viewbinding.ViewBindings;
import androidx.core.os.BundleKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class SearchActivity extends BaseHiltActivity implements DocFileCheckListener, FilterListener, DocFileActionListener {

	/**
	 * Besides the event handlers and refreshList, onChecked also reads this field without a null
	 * check.
	 */
	public DocFileAdapter searchAdapter;

	/**
	 * Resolves the SearchViewModel lazily. ViewModelLazy takes the store producer, factory
	 * producer and extras producer in that order, so SearchStoreSupplier index 1 supplies the
	 * store, 0 the factory and 2 the extras. The instance is created on the first getValue and
	 * reused afterwards.
	 */
	public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class), new SearchStoreSupplier(this, 1), new SearchStoreSupplier(this, 0), new SearchStoreSupplier(this, 2));
	/**
	 * This field is not part of the binding. restoreState takes it from the SearchView's internal
	 * views, and observeData dereferences it, so restoreState must run first.
	 */
	public ImageView closeSearchImage;
	/**
	 * The SearchView's inner text field, taken in restoreState to restyle it and give it focus.
	 */
	public EditText searchEditText;

	public static final int DEFAULT_INT = 0;

	public SearchActivity() {
		super(12);
	}

	@Override
	public final Object inflateBinding() {
		// Inflated with a null parent and not attached; the returned binding carries the root.
		View root = getLayoutInflater().inflate(2131558429, null, false);
		int id;
		// Every required child view is looked up in turn; the first missing one is reported by its id.
		lookup:
		{
			id = 2131362064;
			FrameLayout backButton = (FrameLayout) ViewBindings.findChildViewById(root, id);
			if (backButton == null) break lookup;
			id = 2131362010;
			CardView searchCard = (CardView) ViewBindings.findChildViewById(root, id);
			if (searchCard == null) break lookup;
			id = 2131362048;
			FrameLayout headerFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
			if (headerFrame == null) break lookup;
			id = 2131362238;
			ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
			if (toolbarLayout == null) break lookup;
			id = 2131362370;
			FrameLayout filterButton = (FrameLayout) ViewBindings.findChildViewById(root, id);
			if (filterButton == null) break lookup;
			id = 2131362463;
			// Views such as this guideline are only checked for presence and are not kept in the
			// binding.
			if ((Guideline) ViewBindings.findChildViewById(root, id) == null) break lookup;
			id = 2131362572;
			if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) break lookup;
			id = 2131362677;
			FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
			if (adContainer == null) break lookup;
			id = 2131362708;
			SearchView searchView = (SearchView) ViewBindings.findChildViewById(root, id);
			if (searchView == null) break lookup;
			id = 2131362681;
			if ((ShimmerFrameLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
			id = 2131363071;
			View emptyView = ViewBindings.findChildViewById(root, id);
			if (emptyView == null) break lookup;
			// This child gets its own FrameRecyclerBinding, and refreshList later shows or hides
			// that binding's root as the empty state.
			FrameRecyclerBinding emptyState = FrameRecyclerBinding.bind(emptyView);
			id = 2131363197;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
			if (recyclerView == null) break lookup;
			id = 2131363591;
			if ((TextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
			id = 2131363656;
			TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
			if (titleText == null) break lookup;
			return new SearchListBinding((ConstraintLayout) root, backButton, searchCard, headerFrame,
					toolbarLayout, filterButton, adContainer, searchView, emptyState, recyclerView, titleText);
		}
		// The id left over from the failed lookup becomes a readable resource name for the
		// exception message.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void observeData() {
		// The search card's ResultCallback is built without this activity, unlike the other
		// handlers wired in this method.
		AppHelpers.onClick(((SearchListBinding) getBinding()).searchCard, new ResultCallback(3));
		AppHelpers.onClick(((SearchListBinding) getBinding()).filterButton, new SearchClickHandler(this, 1));

		// This value is null unless restoreState has already assigned it.
		ImageView imgClose = closeSearchImage;
		imgClose.setOnClickListener(new SearchClickListener(this, 0));
		((SearchListBinding) getBinding()).searchView.setOnQueryTextListener(new ViewModelHolder(this));

		((SearchListBinding) getBinding()).backButton.setOnClickListener(new SearchClickListener(this, 1));
	}

	@Override
	public final boolean isResultScreen() {
		return true;
	}

	@Override
	public final void restoreState(Bundle savedInstanceState) {
		// search_src_text and search_close_btn are AppCompat SearchView's inner ids for its text
		// field and clear icon. findViewById returns null when the view tree lacks them.
		searchEditText = (EditText) ((SearchListBinding) getBinding()).searchView.findViewById(R.id.search_src_text);
		closeSearchImage = (ImageView) ((SearchListBinding) getBinding()).searchView.findViewById(R.id.search_close_btn);
		// getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
		// scaling it a second time.
		searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166651));
		searchEditText.setTextColor(ContextCompat.getColor(this, 2131099686));
		searchEditText.requestFocus();
		(new Handler(Looper.getMainLooper())).postDelayed(new ShowKeyboardRunnable(this, 25), 400L);
		SearchViewModel viewModel = getViewModel();
		Filter filter = viewModel.filter;
		// The first load uses the view model's current filter. applyFilter launches the same
		// coroutine with the new filter.
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDocsCoroutine(viewModel, filter, null));
		// The ad container is filled only when f_2.b is true. Otherwise it goes through AppHelpers.gone.
		if (f_2.b) {
			NativeAdLoader.loadNativeAd(this, ((SearchListBinding) getBinding()).adContainer, 1, 24);
		} else {
			AppHelpers.gone(((SearchListBinding) getBinding()).adContainer);
		}

		// This is the first assignment of searchAdapter. The event handlers and refreshList
		// dereference it, so they need restoreState to have run.
		searchAdapter = new DocFileAdapter(new DocFileActionHandler(3), new SearchFileActions(this, 0), new SearchFileActions(this, 1), new SearchClickHandler(this, 0));
		RecyclerView listView = ((SearchListBinding) getBinding()).recyclerView;
		listView.setAdapter(searchAdapter);
		// Sets the window's status bar to a fixed color resource as the screen opens.
		getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100223));
	}

	public final SearchViewModel getViewModel() {
		return (SearchViewModel) viewModel.getValue();
	}

	@Override
	public final void setupViews() {
		// Both observers use this activity as lifecycle owner. LiveData delivers to them only
		// while it is started and drops them when it is destroyed.
		ObserverWrapper loadingObserver = new ObserverWrapper(new SearchClickHandler(this, 2), 4);
		getViewModel().isLoading.observe(this, loadingObserver);
		LiveData statusBarColorState = getViewModel().statusBarColorState;
		statusBarColorState.observe(this, new ObserverWrapper(new SearchClickHandler(this, 3), 4));
	}

	/**
	 * EventBus calls these subscribers on the main thread, so the adapter and title changes here
	 * happen on the UI thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onRemoveFile(@NotNull RemoveFileEvent event) {
		DocFileAdapter adapter = searchAdapter;
		adapter.remove(event.docFile);
		adapter = searchAdapter;
		// The title is rebuilt from the adapter's size after the removal. For example, five items
		// minus one gives "4 " followed by the string resource. The empty-state view is not
		// changed here.
		String str = adapter.items.size() + " " + getString(2131886319);
		((SearchListBinding) getBinding()).titleText.setText(str);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onUpdateDocFile(@NotNull UpdateDocFileEvent event) {
		// The adapter swaps the entry for event.oldFile with event.docFile.
		searchAdapter.replace(event.oldFile, event.docFile);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onUpdateFav(@NotNull UpdateFavEvent event) {
		DocFileAdapter adapter = searchAdapter;
		adapter.updateItem(event.docFile);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onRemoveMutilFile(@NotNull RemoveMultipleFilesEvent event) {
		// Removing several files reloads the whole list from the view model instead of removing
		// entries one by one.
		refreshList();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onUpdate(@NotNull UpdateRecentEvent event) {
		refreshList();
	}

	/**
	 * Rebuilds the adapter from the view model. adapter.items is cleared and refilled in place,
	 * and notifyDataSetChanged redraws every row. The adapter's query is set to the filter's text,
	 * the title shows the count, and the empty state is shown exactly when searchResults is empty.
	 * For example, three results give a title of "3 " plus the string resource and a hidden empty
	 * state, while zero results give "0 " and a visible one.
	 */
	public final void refreshList() {
		DocFileAdapter adapter = searchAdapter;
		// Copying first means that clearing adapter.items below cannot empty the results being
		// copied, even if both names refer to the same list.
		ArrayList list = new ArrayList<>((Collection) getViewModel().searchResults);
		List items = adapter.items;
		items.clear();
		items.addAll(list);
		adapter.notifyDataSetChanged();
		adapter = searchAdapter;
		String query = getViewModel().filter.getTextSearch();
		adapter.query = query;
		TextView titleText = ((SearchListBinding) getBinding()).titleText;
		StringBuilder builder = new StringBuilder();
		String title = builder.append(String.valueOf(searchAdapter.items.size())).append(" ").append(getString(2131886319)).toString();
		titleText.setText(title);
		if (((List) getViewModel().searchResults).isEmpty()) {
			AppHelpers.visible((LinearLayout) ((SearchListBinding) getBinding()).emptyState.root);
		} else {
			AppHelpers.gone((LinearLayout) ((SearchListBinding) getBinding()).emptyState.root);
		}
	}

	/**
	 * Opens DocOptionsFragment for the tapped file, passing its adapter position along with it.
	 */
	@Override
	public final void onDocItemClick(DocFile docFile, int positionAdapter) {
		Pair[] pairs = new Pair[2];
		Integer position = positionAdapter;
		DocOptionsFragment dialog = new DocOptionsFragment();
		// These keys are what DocOptionsFragment receives in its arguments. Changing a key here
		// breaks its lookup.
		pairs[0] = new Pair("arg_doc_file", docFile);
		pairs[1] = new Pair("position_adapter", position);
		dialog.setArguments(BundleKt.bundleOf(pairs));
		AppUtils.showDialogSafely(this, dialog);
	}

	@Override
	public final void onDocToggled(DocFile docFile, int positionAdapter, boolean isCopy) {
		// The file's selected flag is cleared on every call, and the loading dialog opens only
		// when isCopy is true.
		docFile.setSelected(false);
		if (isCopy) {
			DocLoadingDialog dialog = new DocLoadingDialog();
			dialog.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
			AppUtils.showDialogSafely(this, dialog);
		}
	}

	/**
	 * Each filter change launches another RefreshDocsCoroutine in the view model's scope, which is
	 * cancelled when the view model is cleared.
	 */
	@Override
	public final void applyFilter(Filter filter) {
		SearchViewModel viewModel = getViewModel();
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDocsCoroutine(viewModel, filter, null));
	}

	@Override
	public final void onChecked(DocFile docFile, boolean isNameFolder) {
		// Nothing is updated when isNameFolder is true. Otherwise the adapter finds the entry by
		// the file's path.
		if (!isNameFolder) {
			DocFileAdapter adapter = searchAdapter;
			adapter.updateItemByPath(docFile);
		}
	}

	@Override
	public final void onDocSelected(DocFile docFile) {
		HintPrintDialog dialog = new HintPrintDialog();
		Pair[] pairs = new Pair[2];
		// This dialog receives the file as a JSON string under docFileJson, together with a true
		// bundle_change_to_print flag. The other dialogs here get the DocFile itself under
		// arg_doc_file.
		String json = DocFileProvider.toJson(docFile);
		pairs[0] = new Pair("docFileJson", json);
		pairs[1] = new Pair("bundle_change_to_print", Boolean.TRUE);
		dialog.setArguments(BundleKt.bundleOf(pairs));
		AppUtils.showDialogSafely(this, dialog);
	}

	@Override
	public final void onOptionSelected(Option option, DocFile docFile) {
		// processPdf receives the file, the dialog from getDialogLoading and an OptionAction bound
		// to this activity, the file and the chosen option, with null and 1 passed as given.
		DocFileProvider.processPdf(docFile, null, getDialogLoading(), new OptionAction(this, docFile, option, 8), 1);
	}
}
