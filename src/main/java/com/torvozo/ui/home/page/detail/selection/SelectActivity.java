/*
 * Shows the files of the same document kind as the file passed in the launching intent, lets the
 * user select some of them, and deletes the selection once a confirmation calls back. restoreState
 * reads the intent, picks the view model's document type and colour from the file extension, and
 * copies that type's file list. It then sorts the copy by the page filter, hands it to a result
 * handler, and sets up the adapter, the layout manager and a background coroutine. updateCounters
 * rebuilds the item count, the selection count, the select-all label and the action bar from the
 * adapter's state. onConfirm deletes from disk and feeds the shrunken selectedFiles back to the
 * adapter.
 */
package com.torvozo.ui.home.page.detail.selection;

import app.dialog.FunctionObserverAdapter;
import app.dialog.OnConfirmListener;

import app.inject.BaseHiltActivity;

import kotlin.collections.CollectionsKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppHelpers;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.DocType;
import com.torvozo.data.model.Filter;

import app.selection.DocFileAdapter;
import app.selection.SelectActionHandler;
import app.selection.SelectClickListener;
import app.selection.SelectFileContinuation2Kt;
import app.selection.ClearSelectionContinuation;
import app.selection.ViewModelSource;

import docs.ScreenDocsViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;


import app.binding2.SelectBinding;

import callbacks.ActivityCallback;

import app.gallery.DocFileComparator;

import app.convert.SortComparator;

import app.docs2.DocFileProvider;
import app.docs2.DocTypes;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Implements OnConfirmListener so that a confirmation dialog can call onConfirm to delete the
 * adapter's selected files.
 */
public final class SelectActivity extends BaseHiltActivity implements OnConfirmListener {
    /**
     * Read from the intent's "doc_file" extra; restoreState needs it non-null and throws through
     * checkNotNull otherwise.
     */
    public DocFile file;
    public DocFileAdapter adapter;

    /**
     * Index read from the "position" extra (0 when absent) that the file list is scrolled to on
     * setup.
     */
    public int position;

    /**
     * Backing list that the adapter is given at setup and again after deletion; onConfirm removes
     * each file that was deleted successfully.
     */
    public ArrayList<DocFile> selectedFiles = new ArrayList<>();
    /**
     * Follows the ViewModelLazy argument order: mode 1 produces the store, mode 0 the factory and
     * mode 2 the creation extras.
     */
    public final ViewModelLazy viewModel;


    public static final int DEFAULT_VALUE = 0;

    public SelectActivity() {
        super(9);
        ViewModelSource factoryProducer = new ViewModelSource(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ScreenDocsViewModel.class),
                new ViewModelSource(this, 1), factoryProducer, new ViewModelSource(this, 2));
    }

    /**
     * The first call creates the view model through the lazy holder, and later calls return that
     * same instance.
     */
    public final ScreenDocsViewModel getViewModel() {
        return (ScreenDocsViewModel) viewModel.getValue();
    }

    // Binds the layout's views by id; a missing view is reported by its resource name.
    @Override
    public final Object inflateBinding() {
        View root = getLayoutInflater().inflate(2131558515, null, false);
        // Holds the id of the view being looked up, so whichever lookup returns null is the one
        // the exception names.
        int missingId = 2131362064;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(root, 2131362064);
        if (btnBack != null) {
            missingId = 2131362010;
            AppCompatTextView tvExtraAction = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362010);
            if (tvExtraAction != null) {
                missingId = 2131362032;
                AppCompatTextView tvMultiAction = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362032);
                if (tvMultiAction != null) {
                    missingId = 2131362052;
                    AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362052);
                    if (tvAction != null) {
                        missingId = 2131362238;
                        ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362238);
                        if (layoutContent != null) {
                            missingId = 2131362463;
                            // The guideline and the image view are only checked for presence and
                            // are not kept in the binding.
                            if ((Guideline) ViewBindings.findChildViewById(root, 2131362463) != null) {
                                missingId = 2131362572;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131362572) != null) {
                                    missingId = 2131362774;
                                    LinearLayoutCompat lnGroupOption = (LinearLayoutCompat) ViewBindings.findChildViewById(root, 2131362774);
                                    if (lnGroupOption != null) {
                                        missingId = 2131363197;
                                        RecyclerView rvFiles = (RecyclerView) ViewBindings.findChildViewById(root, 2131363197);
                                        if (rvFiles != null) {
                                            missingId = 2131363591;
                                            TextView tvCountSelected = (TextView) ViewBindings.findChildViewById(root, 2131363591);
                                            if (tvCountSelected != null) {
                                                missingId = 2131363656;
                                                TextView tvItemCount = (TextView) ViewBindings.findChildViewById(root, 2131363656);
                                                if (tvItemCount != null) {
                                                    missingId = 2131363725;
                                                    TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(root, 2131363725);
                                                    if (tvSelectAll != null) {
                                                        return new SelectBinding((ConstraintLayout) root, btnBack,
                                                                tvExtraAction, tvMultiAction, tvAction, layoutContent,
                                                                lnGroupOption, rvFiles, tvCountSelected, tvItemCount,
                                                                tvSelectAll);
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
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Needs an intent that carries a DocFile, because a null file or a null intent makes
     * checkNotNull throw before any view is set up.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        Intent intent = getIntent();
        this.file = intent != null ? (DocFile) intent.getParcelableExtra("doc_file") : null;
        Intent intent1 = getIntent();
        Integer positionExtra;
        if (intent1 != null) {
            positionExtra = intent1.getIntExtra("position", 0);
        } else {
            positionExtra = null;
        }
        // Throws only when there is no intent, because getIntExtra itself falls back to 0.
        Intrinsics.checkNotNull(positionExtra);
        this.position = positionExtra;
        ScreenDocsViewModel viewModel2 = getViewModel();
        DocFile docFile = this.file;
        Intrinsics.checkNotNull(docFile);
        SelectActionHandler resultHandler = new SelectActionHandler(this, 1);

        File file = new File(docFile.getFile());
        // The loop does not break, so when several types list the same extension the last one
        // wins; with no match the view model keeps its previous type and colour. For "Report.PDF"
        // the extension is compared as "pdf".
        for (DocType type : (ArrayList<DocType>) DocTypes.TYPES) {
            if (type.getExtensionFile().contains(FilesKt.getExtension(file).toLowerCase(Locale.ROOT))) {
                viewModel2.docType = type;
                viewModel2.colorId = type.getColorBackgroundId();
            }
        }
        // With no saved page filter, a new Filter with its own default type and sort is used.
        Filter filter = viewModel2.filterSource.getPageDocFilter();
        if (filter == null) {
            filter = new Filter();
        }
        Filter filter2 = filter;
        // Picks the file list that belongs to the document type's id.
        ArrayList unknownType = viewModel2.docType.getId() == 1 ? DocTypes.WORD.getFiles() : viewModel2.docType.getId() == 5 ? DocTypes.TEXT.getFiles() : viewModel2.docType.getId() == 3 ? DocTypes.PDF.getFiles() : viewModel2.docType.getId() == 2 ? DocTypes.EXCEL.getFiles() : viewModel2.docType.getId() == 4 ? DocTypes.POWERPOINT.getFiles() : viewModel2.docType.getId() == 6 ? DocTypes.IMAGE.getFiles() : DocTypes.ALL.getFiles();
        // Sorting below works in place on this copy, so the list returned by getFiles keeps its
        // own order.
        ArrayList result = new ArrayList<>(unknownType);
        try {
            // Each filter type has an ascending and a descending comparator; the time,
            // favorite-time and size sorts are skipped for lists with fewer than two items.
            switch (filter2.getType()) {
                case FILE_NAME:
                    if (filter2.getSort() == Filter.Sort.ASC) {
                        Comparator comparator = StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                        CollectionsKt.sortWith(result, new DocFileComparator(comparator, 4));
                        break;
                    }
                    else {
                        Comparator comparator = StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                        CollectionsKt.sortWith(result, new DocFileComparator(comparator, 5));
                        break;
                    }
                case TIME:
                    if (filter2.getSort() == Filter.Sort.ASC) {
                        if (result.size() > 1) {
                            CollectionsKt.sortWith(result, new SortComparator(20));
                        }
                    }
                    else {
                        if (result.size() > 1) {
                            CollectionsKt.sortWith(result, new SortComparator(23));
                        }
                    }

                    break;
                case FAVORITE_TIME:
                    if (filter2.getSort() == Filter.Sort.ASC) {
                        if (result.size() > 1) {
                            CollectionsKt.sortWith(result, new SortComparator(21));
                        }
                    }
                    else {
                        if (result.size() > 1) {
                            CollectionsKt.sortWith(result, new SortComparator(24));
                        }
                    }
                    break;
                case SIZE:
                    if (filter2.getSort() == Filter.Sort.ASC) {
                        if (result.size() > 1) {
                            CollectionsKt.sortWith(result, new SortComparator(22));
                        }
                    }
                    else {
                        if (result.size() > 1) {
                            CollectionsKt.sortWith(result, new SortComparator(25));
                        }
                    }
                    break;
                default:
                    // This exception, like any other thrown while sorting, is caught below, so the
                    // result handler is always called with the list.
                    throw new NoWhenBranchMatchedException();
            }

        } catch (Exception e) {
        }
        // The same SelectActionHandler class is built with modes 0 and 2 to 4 elsewhere; mode 1 is
        // the one that receives the sorted list.
        resultHandler.invoke(result);
        LinearLayoutManager layoutManagerImage = new LinearLayoutManager(this);
        // The scroll is stored as a pending position and applied when the RecyclerView first lays
        // out with this manager.
        layoutManagerImage.scrollToPosition(this.position);

        adapter = new DocFileAdapter(1);
        ((SelectBinding) getViewBinding()).rvFiles.setAdapter(adapter);
        ((SelectBinding) getViewBinding()).rvFiles.setLayoutManager(layoutManagerImage);

        // The adapter shows selectedFiles and receives its noAds flag along with the data.
        adapter.setData(selectedFiles, adapter.noAds);
        adapter.onItemClick = new ActivityCallback(this, 4);
        // Runs on the IO dispatcher inside the lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SelectFileContinuation2Kt.selectFileContinuation2(this, continuation));


    }
    /**
     * Call after any change to the adapter's data or selection so that the labels and the action
     * bar match it.
     */
    public final void updateCounters() {
        int size = adapter.getDataItems().size();
        TextView textView = ((SelectBinding) getViewBinding()).tvItemCount;
        // Example: 12 items give "12 " followed by the string resource.
        String sb = String.valueOf(size) + " " + getString(2131886319);
        textView.setText(sb);
        String str = getString(2131886729) + " (" + adapter.getSelectedFiles().size() + ")";
        ((SelectBinding) getViewBinding()).tvCountSelected.setText(str);
        DocFileAdapter docFileAdapter = adapter;
        ArrayList docFileList = docFileAdapter.getDataItems();
        // Everything counts as selected when the list is empty or every item is selected.
        boolean selected ;
        if (docFileList.isEmpty()) {
            selected = true;
        } else {
            Iterator iterator = docFileList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    selected = true;
                    break;
                }
                if (!((DocFile) iterator.next()).isSelected()) {
                    selected = false;
                    break;
                }
            }
        }
        // The adapter's selectAll flag decides which of the two select-all labels is shown below.
        docFileAdapter.selectAll = selected;
        if (selected) {
            ((SelectBinding) getViewBinding()).tvSelectAll.setText(getString(2131887334));
        } else {
            ((SelectBinding) getViewBinding()).tvSelectAll.setText(getString(2131886726));
        }
        // No selection hides the action group. One selected file shows it with the multi-file
        // action disabled and dimmed to half opacity. Two or more enable that action at full
        // opacity.
        switch (adapter.getSelectedFiles().size()) {
            case 0:
                LinearLayoutCompat group = ((SelectBinding) getViewBinding()).lnGroupOption;
                AppHelpers.gone(group);
                return;
            case 1:
                LinearLayoutCompat group2 = ((SelectBinding) getViewBinding()).lnGroupOption;
                AppHelpers.visible(group2);
                ((SelectBinding) getViewBinding()).tvMultiAction.setEnabled(false);
                ((SelectBinding) getViewBinding()).tvMultiAction.setAlpha(0.5f);
                return;
            default:
                ((SelectBinding) getViewBinding()).tvMultiAction.setAlpha(1.0f);
                ((SelectBinding) getViewBinding()).tvMultiAction.setEnabled(true);
                LinearLayoutCompat group3 = ((SelectBinding) getViewBinding()).lnGroupOption;
                AppHelpers.visible(group3);
                return;
        }
    }
    /**
     * The three text actions use SelectActionHandler modes 2 to 4; back and select-all use
     * SelectClickListener modes 0 and 1.
     */
    @Override
    public final void observeData() {
        AppHelpers.onClick(((SelectBinding) getViewBinding()).tvAction, new SelectActionHandler(this, 2));
        AppHelpers.onClick(((SelectBinding) getViewBinding()).tvMultiAction, new SelectActionHandler(this, 3));
        AppHelpers.onClick(((SelectBinding) getViewBinding()).tvExtraAction, new SelectActionHandler(this, 4));
        ((SelectBinding) getViewBinding()).btnBack.setOnClickListener(new SelectClickListener(this, 0));
        ((SelectBinding) getViewBinding()).tvSelectAll.setOnClickListener(new SelectClickListener(this, 1));

    }

    @Override
    public final void setupViews() {
        // The observer is bound to this activity's lifecycle, and loading changes reach
        // SelectActionHandler mode 0.
        getViewModel().isLoading.observe(this, new FunctionObserverAdapter(new SelectActionHandler(this, 0), 8));

    }

    // Deletes the selected files and folders, then refreshes the list and the counters.
    @Override
    public final void onConfirm() {
        int index = 0;
        for (Object item : adapter.getSelectedFiles()) {
            int i = index + 1;
            // The index only guards against int overflow and is not otherwise read.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DocFile updateFile = (DocFile) item;
            File deleteFile = new File(updateFile.getFile());
            // Paths that no longer exist stay in selectedFiles. A directory is removed with its
            // contents, and a file is removed from the list only when the delete succeeds, so a
            // failed deletion stays listed.
            if (deleteFile.exists()) {
                if (deleteFile.isDirectory()) {
                    if (FilesKt.deleteRecursively(deleteFile)) {
                        selectedFiles.remove(updateFile);
                    }
                }
                else if (deleteFile.delete()) {
                    selectedFiles.remove(updateFile);
                }
            }
            index = i;
        }
        // Runs only after every deletion has been tried, so the list and the counters are
        // refreshed once.
        adapter.setData(selectedFiles, adapter.noAds);
        updateCounters();
        DocFileProvider.startScan();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Uses a new Main-dispatcher scope that is not tied to this activity, so the clearing
        // coroutine still runs after destruction.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearSelectionContinuation(2, null));
    }
}
