/*
 * Holds the split activity's one-argument callbacks in a single class, chosen by kind. They handle
 * the load, preview and split-start results, range list edits, button clicks, loading-dialog and
 * save-button state, and per-page preview images. Kinds call one another: the save click (7)
 * starts SplitStartCoroutine with kind 4 as its callback. The preview click (8) fills
 * SplitViewModel.selectedRanges and then invokes kind 1, which opens FolderPickerFragment to show
 * them. Kinds 2, 3, 5 and 6 work on the activity's customRanges and removeRanges lists and their
 * adapters, which must be set before those kinds run.
 */
package app.ui.split;

import app.binding2.SplitActivityBinding;
import app.loading.LoadingDialog;
import app.range.ItemAdapter;
import app.range.RangeAdapter;
import app.split.ImagePreview;
import app.split.SplitStartCoroutine;
import app.split.SplitViewModel;
import app.ui2.BaseActivity2;
import app.util.AppUtils;



import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.data.model.Image;
import com.torvozo.data.model.Range;
import com.torvozo.data.model.Split;
import com.torvozo.data.model.SplitPdfFile;
import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;

public final class SplitActionLambda implements Function1 {

    public final SplitActivity activity;
    public final int kind;

    public SplitActionLambda(SplitActivity splitActivity, int kind) {
        this.kind = kind;
        this.activity = splitActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SplitActivity splitActivityThis = this.activity;
        switch (this.kind) {
            // Kind 0 takes the load result. On success it rebuilds the preview adapter and stores
            // it on the activity, which the default kind later relies on. On failure the activity
            // finishes and no adapter is created.
            case 0: {
                boolean loaded = (Boolean) obj;
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                if (loaded) {
                    String str = splitActivityThis.getString(2131887185) + ": " + splitActivityThis.getViewModel().pageCount;
                    ((SplitActivityBinding) splitActivityThis.getViewBinding()).pageCountText.setText(str);

                    ItemAdapter newAdapter = new ItemAdapter();
                    newAdapter.items = new ArrayList<>();
                    splitActivityThis.itemAdapter = newAdapter;
                    Object dataList = splitActivityThis.getViewModel().pendingResult;
                    Intrinsics.checkNotNullParameter(dataList, "dataList");
                    // pendingResult must be a Collection. The adapter gets its own ArrayList copy,
                    // so later adds or removals on pendingResult do not reach the shown list.
                    Collection collection = (Collection) dataList;
                    newAdapter.items = new ArrayList<>(collection);
                    newAdapter.notifyDataSetChanged();

                    RecyclerView recyclerView = ((SplitActivityBinding) splitActivityThis.getViewBinding()).previewList;
                    ItemAdapter adapterPreview = splitActivityThis.itemAdapter;
                    if (adapterPreview == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterPreview");
                        throw null;
                    }
                    recyclerView.setAdapter(adapterPreview);
                } else {
                    // finish() follows the toast directly, so a failed load leaves nothing else on
                    // screen to set up.
                    AppUtils.showToast(splitActivityThis, 2131886855);
                    splitActivityThis.finish();
                }
                return unit;
            }
            // Kind 1 is the callback of the preview step in kind 8. True means selectedRanges has
            // been filled and the folder picker can show it; false only shows a toast.
            case 1: {
                boolean prepared = (Boolean) obj;
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                if (prepared) {
                    android.support.v4.media.session.FragmentNavigation.show(splitActivityThis, new FolderPickerFragment());
                } else {
                    AppUtils.showToast(splitActivityThis, 2131886352);
                }
                return unit;
            }
            // Kind 2 removes a custom range and renames the rest by position. For example, ranges
            // named 1, 2, 3 with the second removed become 1 and 2. remove drops only the first
            // element equal to the argument.
            case 2: {
                Range range = (Range) obj;
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                Intrinsics.checkNotNullParameter(range, "range");
                ArrayList list = splitActivityThis.customRanges;
                list.remove(range);
                int index = 0;
                for (Object item : list) {
                    int number = index + 1;
                    // The index turns negative only after Integer.MAX_VALUE items.
                    // throwIndexOverflow then throws instead of naming a range with a negative
                    // number.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((Range) item).setName(splitActivityThis.getString(2131886673) + " " + number);
                    index = number;
                }
                RangeAdapter rangeAdapter = splitActivityThis.customRangeAdapter;
                if (rangeAdapter != null) {
                    rangeAdapter.setItems(list);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterCustomRange");
                throw null;
            }
            // Kind 3 does the same for the remove-range list and its own adapter, so the two lists
            // number their entries from 1 independently.
            case 3: {
                Range range = (Range) obj;
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                Intrinsics.checkNotNullParameter(range, "range");
                ArrayList list = splitActivityThis.removeRanges;
                list.remove(range);
                int index = 0;
                for (Object item : list) {
                    int number = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((Range) item).setName(splitActivityThis.getString(2131886673) + " " + number);
                    index = number;
                }
                RangeAdapter rangeAdapter = splitActivityThis.adapterRemoveRange;
                if (rangeAdapter != null) {
                    rangeAdapter.setItems(list);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterRemoveRange");
                throw null;
            }
            // Kind 4 is the callback kind 7 passes to SplitStartCoroutine. On true,
            // SplitActivityLambda kind 1 is handed to showInterstitial and opens the output folder
            // view.
            case 4: {
                boolean started = (Boolean) obj;
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                if (started) {
                    BaseActivity2.showInterstitial(splitActivityThis, new SplitActivityLambda(splitActivityThis, 1));
                } else {
                    AppUtils.showToast(splitActivityThis, 2131886352);
                }
                return unit;
            }
            // Kinds 5 and 6 are click handlers that append a default range to the custom or the
            // remove list. addDefaultRange receives both the list and the adapter that shows it.
            case 5: {
                View view = (View) obj;
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                ArrayList list = splitActivityThis.customRanges;
                RangeAdapter rangeAdapter = splitActivityThis.customRangeAdapter;
                if (rangeAdapter != null) {
                    splitActivityThis.addDefaultRange(list, rangeAdapter);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterCustomRange");
                throw null;
            }
            case 6: {
                View view = (View) obj;
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                ArrayList list = splitActivityThis.removeRanges;
                RangeAdapter rangeAdapter = splitActivityThis.adapterRemoveRange;
                if (rangeAdapter != null) {
                    splitActivityThis.addDefaultRange(list, rangeAdapter);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterRemoveRange");
                throw null;
            }
            // Kind 7 is the save click. It copies the edited custom ranges, remove ranges and
            // fixed-range text into the current split before checking the input file, so the view
            // model's split matches the screen even when the file is missing.
            case 7: {
                View view = (View) obj;
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                splitActivityThis.clearInputFocus();
                splitActivityThis.getViewModel().getCurrentSplit().setCustomRanges(splitActivityThis.customRanges);
                splitActivityThis.getViewModel().getCurrentSplit().setRemoveRanges(splitActivityThis.removeRanges);
                splitActivityThis.getViewModel().getCurrentSplit().setFixedRange(((SplitActivityBinding) splitActivityThis.getViewBinding()).inputEditText.getText().toString());
                // The split runs in the view model's scope, so it is cancelled with the view model
                // rather than with this activity. Its outcome comes back through kind 4.
                if (splitActivityThis.getViewModel().getInputFile().exists()) {
                    SplitViewModel viewModel = splitActivityThis.getViewModel();
                    SplitActionLambda splitActionLambda = new SplitActionLambda(splitActivityThis, 4);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SplitStartCoroutine(viewModel, splitActionLambda, null));
                    return unit;
                }
                // A missing input file only shows a toast; the split keeps the values copied
                // above.
                AppUtils.showToast(splitActivityThis, 2131887152);
                return unit;
            }
            // Kind 8 is the preview click. It builds the output file list in memory: each
            // SplitPdfFile gets Image entries that pair a page number with a page path taken from
            // pendingRanges.
            case 8: {
                View view = (View) obj;
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // On first use this creates an ALL_PAGE split whose description is the page count
                // plus a label, so the copy steps below always have a split to write into.
                if (splitActivityThis.getViewModel().currentSplit == null) {
                    SplitViewModel viewModel = splitActivityThis.getViewModel();
                    String splitName = splitActivityThis.getString(2131887098);
                    Intrinsics.checkNotNullExpressionValue(splitName, "getString(...)");
                    String description = splitActivityThis.getViewModel().pageCount + " " + splitActivityThis.getString(2131887129);
                    viewModel.currentSplit = new Split(splitName, description, Split.Type.ALL_PAGE);
                }
                splitActivityThis.clearInputFocus();
                splitActivityThis.getViewModel().getCurrentSplit().setCustomRanges(splitActivityThis.customRanges);
                splitActivityThis.getViewModel().getCurrentSplit().setRemoveRanges(splitActivityThis.removeRanges);
                splitActivityThis.getViewModel().getCurrentSplit().setFixedRange(((SplitActivityBinding) splitActivityThis.getViewBinding()).inputEditText.getText().toString());
                if (splitActivityThis.getViewModel().getInputFile().exists()) {
                    SplitViewModel viewModel2 = splitActivityThis.getViewModel();
                    SplitActionLambda callback = new SplitActionLambda(splitActivityThis, 1);
                    // selectedRanges is cleared first, so each preview replaces the previous
                    // result instead of adding to it. A failed validation leaves it empty.
                    viewModel2.selectedRanges.clear();
                    // The branch is chosen by the enum ordinal of the split type. Reordering the
                    // Split.Type constants changes which branch runs, and an ordinal above 3
                    // throws NoWhenBranchMatchedException.
                    switch (viewModel2.getCurrentSplit().getType().ordinal()) {
                        case 0: {
                            if (viewModel2.isValidRanges(viewModel2.getCurrentSplit().getCustomRanges())) {
                                Iterator it = viewModel2.getCurrentSplit().getCustomRanges().iterator();
                                while (it.hasNext()) {
                                    Range range = (Range) it.next();
                                    // Range bounds are 1-based and inclusive. For a range 2-3 on a
                                    // 5-page file, the pages at list indices 1 and 2 are taken and
                                    // the file is named base_2-3.
                                    String fileName = FilesKt.getNameWithoutExtension(viewModel2.getInputFile()) + "_" + range.getStartIndex() + "-" + range.getEndIndex();
                                    SplitPdfFile splitPdfFile = new SplitPdfFile(fileName);
                                    int index = 0;
                                    for (Object page : viewModel2.pendingRanges) {
                                        int pageNumber = index + 1;
                                        if (index < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        String path = (String) page;
                                        if (index >= range.getStartIndex() - 1 && index <= range.getEndIndex() - 1) {
                                            // Each image gets the 1-based number of its position
                                            // in pendingRanges, not its position within the range.
                                            splitPdfFile.getImages().add(new Image(pageNumber, path, null, 0, null, 2044));
                                        }
                                        index = pageNumber;
                                    }
                                    viewModel2.selectedRanges.add(splitPdfFile);
                                }
                                // Success is reported only after all ranges are processed. Invalid
                                // ranges report false without adding any file.
                                callback.invoke(Boolean.TRUE);
                            } else {
                                callback.invoke(Boolean.FALSE);
                            }
                            break;
                        }
                        case 1: {
                            // Empty text reports failure. Non-numeric text or a size below 1
                            // also reports failure.
                            Integer chunkSize = StringsKt.toIntOrNull(viewModel2.getCurrentSplit().getFixedRange());
                            if (chunkSize != null && chunkSize > 0) {
                                // chunked leaves the last chunk shorter. For example, 7 pages with
                                // size 3 give base_fixed_0, base_fixed_1 and base_fixed_2, holding
                                // pages 1-3, 4-6 and 7.
                                Iterator chunks = CollectionsKt.chunked(viewModel2.pendingRanges, chunkSize).iterator();
                                int chunkIndex = 0;
                                while (chunks.hasNext()) {
                                    Object chunk = chunks.next();
                                    int nextChunkIndex = chunkIndex + 1;
                                    if (chunkIndex < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    List chunkPages = (List) chunk;
                                    String fileName = FilesKt.getNameWithoutExtension(viewModel2.getInputFile()) + "_fixed_" + chunkIndex;
                                    SplitPdfFile splitPdfFile = new SplitPdfFile(fileName);
                                    int pageIndex = 0;
                                    for (Object page : chunkPages) {
                                        // Page numbers restart at 1 inside each chunk, so the
                                        // images in base_fixed_1 are numbered 1 to 3 although they
                                        // are input pages 4 to 6.
                                        int pageNumber = pageIndex + 1;
                                        if (pageIndex < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        String path = (String) page;
                                        splitPdfFile.getImages().add(new Image(pageNumber, path, null, 0, null, 2044));
                                        pageIndex = pageNumber;
                                    }
                                    viewModel2.selectedRanges.add(splitPdfFile);
                                    chunkIndex = nextChunkIndex;
                                }
                                callback.invoke(Boolean.TRUE);
                            } else {
                                callback.invoke(Boolean.FALSE);
                            }
                            break;
                        }
                        case 2: {
                            // Ordinal 2 builds one file of the pages that survive removal. Each
                            // remove range contributes every page number from its start to its
                            // end, inclusive.
                            if (viewModel2.isValidRanges(viewModel2.getCurrentSplit().getRemoveRanges())) {
                                ArrayList removedPages = new ArrayList();
                                Iterator it = viewModel2.getCurrentSplit().getRemoveRanges().iterator();
                                while (it.hasNext()) {
                                    Range range = (Range) it.next();
                                    Object progressionCompanion = IntProgression.Companion;
                                    int start = range.getStartIndex();
                                    int end = range.getEndIndex();
                                    // fromClosedRange with a start above the end yields no values,
                                    // so such a range removes nothing. Overlapping ranges only add
                                    // duplicate numbers, which do not change the result.
                                    Iterator progression = IntProgression.Companion.fromClosedRange(start, end, 1).iterator();
                                    while (progression.hasNext()) {
                                        removedPages.add(Integer.valueOf(((IntIterator) progression).nextInt()));
                                    }
                                }
                                // The name ends in _remove_preview however many pages were
                                // removed.
                                String fileName = FilesKt.getNameWithoutExtension(viewModel2.getInputFile()).concat("_remove_preview");
                                SplitPdfFile splitPdfFile = new SplitPdfFile(fileName);
                                int index = 0;
                                for (Object page : viewModel2.pendingRanges) {
                                    int pageNumber = index + 1;
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    String path = (String) page;
                                    boolean keep = true;
                                    // Every removed number is compared, so the sort and reverse do
                                    // not change which pages are kept. With 5 pages and range 2-3,
                                    // pages 1, 4 and 5 remain and keep their original numbers.
                                    for (Number removed : (List<Number>) CollectionsKt.reversed(CollectionsKt.sorted(removedPages))) {
                                        if (pageNumber == removed.intValue()) {
                                            keep = false;
                                        }
                                    }
                                    if (keep) {
                                        splitPdfFile.getImages().add(new Image(pageNumber, path, null, 0, null, 2044));
                                    }
                                    index = pageNumber;
                                }
                                viewModel2.selectedRanges.add(splitPdfFile);
                                callback.invoke(Boolean.TRUE);
                            } else {
                                callback.invoke(Boolean.FALSE);
                            }
                            break;
                        }
                        // Ordinal 3 makes one file per page, named base_1, base_2 and so on. It
                        // always reports success, even for an empty page list.
                        case 3: {
                            int index = 0;
                            for (Object page : viewModel2.pendingRanges) {
                                int pageNumber = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                String path = (String) page;
                                String fileName = FilesKt.getNameWithoutExtension(viewModel2.getInputFile()) + "_" + pageNumber;
                                SplitPdfFile splitPdfFile = new SplitPdfFile(fileName);
                                splitPdfFile.getImages().add(new Image(pageNumber, path, null, 0, null, 2044));
                                viewModel2.selectedRanges.add(splitPdfFile);
                                index = pageNumber;
                            }
                            callback.invoke(Boolean.TRUE);
                            break;
                        }
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    AppUtils.showToast(splitActivityThis, 2131887152);
                }
                return unit;
            }
            // Kind 9 follows a loading flag. The dialog is shown with SplitActivityLambda kind 0
            // as its callback, which only dismisses it.
            case 9: {
                Boolean loading = (Boolean) obj;
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                if (loading.booleanValue()) {
                    LoadingDialog loadingDialog = splitActivityThis.getDialogLoading();
                    SplitActivityLambda splitActivityLambda = new SplitActivityLambda(splitActivityThis, 0);
                    loadingDialog.show(splitActivityLambda);
                } else {
                    splitActivityThis.getDialogLoading().dismiss();
                }
                return unit;
            }
            case 10: {
                // Kind 10 enables the save button and dims it to 0.3 alpha when disabled. The
                // Boolean is unboxed, so a null value throws NullPointerException.
                Boolean enabled = (Boolean) obj;
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                SplitActivityBinding splitActivityBinding = (SplitActivityBinding) splitActivityThis.getViewBinding();
                splitActivityBinding.saveButton.setEnabled(enabled);
                if (enabled) {
                    ((SplitActivityBinding) splitActivityThis.getViewBinding()).saveButton.setAlpha(1.0f);
                } else {
                    ((SplitActivityBinding) splitActivityThis.getViewBinding()).saveButton.setAlpha(0.3f);
                }
                return unit;
            }
            // The default kind fills in one preview image. imageId serves as both the id and the
            // adapter position, so it must be a valid index into the list kind 0 built, and that
            // adapter must already exist.
            default: {
                ImagePreview imagePreview = (ImagePreview) obj;
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                ItemAdapter adapterPreview = splitActivityThis.itemAdapter;
                if (adapterPreview == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPreview");
                    throw null;
                }
                Intrinsics.checkNotNull(imagePreview);
                // The existing item is updated in place and its loading flag cleared, then only
                // that position is redrawn.
                ImagePreview imagePreviewItem = (ImagePreview) adapterPreview.items.get(imagePreview.imageId);
                imagePreviewItem.url = imagePreview.url;
                imagePreviewItem.imageId = imagePreview.imageId;
                imagePreviewItem.loading = false;
                adapterPreview.notifyItemChanged(imagePreview.imageId);
                return unit;
            }
        }
    }
}
