/*
 * Dispatches the selection screen's callbacks by an action code fixed at construction: toggling
 * the loading dialog, applying a delivered selection list and screen colours, sharing the selected
 * files, merging the selected PDFs, showing a selected-count dialog, and opening a file. Codes 2
 * to 4 read the selection through the activity's adapter, which must be set before they run. The
 * merge path feeds back into this class: it builds a handler with code 5, which falls into the
 * default branch, and hands it to the save callback along with the output file.
 */
package app.selection;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.SelectBinding;
import app.dialog.FileCountDialog;
import app.docaction.OptionAction;
import app.docs2.DocFileProvider;
import app.docs2.DocTypes;
import app.loading.LoadingDialog;
import app.share.ShareHelper;
import app.ui2.LoadingViewModel;
import app.util.AppUtils;

import app.core.AppContext;

import kotlin.collections.CollectionsKt;

import com.App;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.DocType;
import com.torvozo.ui.home.page.detail.selection.SelectActivity;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;

public final class SelectActionHandler implements Function1 {
    /**
     * Chooses the branch in invoke; 0 to 4 have their own cases and every other value opens a
     * file.
     */
    public final int action;
    public final SelectActivity activity;

    public SelectActionHandler(SelectActivity selectActivity, int action) {
        this.action = action;
        this.activity = selectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final SelectActivity selectActivity = this.activity;
        // The cast of obj differs per branch, so a caller must pass what that code expects: a
        // Boolean for 0, an ArrayList for 1, a View for 2 to 4 and a File otherwise; a mismatch
        // throws ClassCastException.
        switch (this.action) {
            case 0: {
                // Show or hide the loading dialog
                Boolean show = (Boolean) obj;
                int defaultValue = SelectActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectActivity, "this$0");
                // Unboxing a null Boolean throws NullPointerException.
                if (show.booleanValue()) {
                    selectActivity.getDialogLoading().show(null);
                } else {
                    selectActivity.getDialogLoading().dismiss();
                }
                return unit;
            }
            case 1: {
                ArrayList arrayList = (ArrayList) obj;
                int defaultValue = SelectActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectActivity, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "it");
                selectActivity.selectedFiles = arrayList;
                int docTypeId = selectActivity.getViewModel().docType.getId();
                DocType docType = DocTypes.UNKNOWN;
                // The multi-action control is hidden for every document type id except 3, and
                // nothing in this branch shows it again.
                if (docTypeId != 3) {
                    com.bumptech.glide.AppHelpers.gone(((SelectBinding) selectActivity.getBinding()).tvMultiAction);
                }
                selectActivity.getWindow().setStatusBarColor(ContextCompat.getColor(selectActivity, selectActivity.getViewModel().colorId));
                ConstraintLayout constraintLayout = ((SelectBinding) selectActivity.getBinding()).layoutContent;
                // The status bar and the content background take the same colour from the view
                // model, so the two match.
                com.bumptech.glide.AppHelpers.backgroundColors(selectActivity.getViewModel().colorId, 0, 6, constraintLayout);
                return unit;
            }
            case 2: {
                // Share the selected files
                View view = (View) obj;
                int defaultValue = SelectActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                ArrayList arrayList2 = new ArrayList();
                DocFileAdapter docFileAdapter = selectActivity.adapter;
                if (docFileAdapter == null) {
                    // throwUninitializedProperty always throws, so the next line never runs.
                    Intrinsics.throwUninitializedProperty("adapter");
                    throw null;
                }
                for (DocFile docFile : (ArrayList<DocFile>) docFileAdapter.getSelectedFiles()) {
                    // Each selected item becomes a File from its stored path; with nothing
                    // selected an empty list is shared.
                    arrayList2.add(new File(docFile.getFile()));
                }
                ShareHelper.shareFiles(arrayList2, selectActivity);
                return unit;
            }
            case 3: {
                // Merge the selected PDF files into a new file in the app's files directory
                View view2 = (View) obj;
                int defaultValue = SelectActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectActivity, "this$0");
                Intrinsics.checkNotNullParameter(view2, "it");
                LoadingViewModel loadingViewModel2 = selectActivity.getViewModel();
                DocFileAdapter docFileAdapter2 = selectActivity.adapter;
                if (docFileAdapter2 == null) {
                    Intrinsics.throwUninitializedProperty("adapter");
                    throw null;
                }
                ArrayList selectedFiles = docFileAdapter2.getSelectedFiles();
                SelectActionHandler selectActionHandler = new SelectActionHandler(selectActivity, 5);
                // Loading is signalled before any file work begins; the same view model is then
                // passed to the OptionAction callback below.
                loadingViewModel2.showLoading();
                App app = App.instance;
                String absolutePath = AppContext.get().getFilesDir().getAbsolutePath();
                File file = new File(absolutePath);
                // Creates the files directory when absent, so the merged file has a parent
                // directory to be written into.
                if (!file.exists()) {
                    file.mkdir();
                }
                // The output name is built from the "merge_" prefix, the ".pdf" suffix and the
                // current time in milliseconds, so it changes with the time of each merge.
                File file2 = new File(file, org.bouncycastle.asn1.cms.a_2.e("merge_", ".pdf", System.currentTimeMillis()));
                ArrayList pdfFiles = new ArrayList();
                for (Object selected : selectedFiles) {
                    // The extension test is case-sensitive, so a name ending in ".PDF" is left
                    // out, and non-PDF selections are dropped without notice.
                    if (StringsKt.endsWith(((DocFile) selected).getFileName(), ".pdf", false)) {
                        pdfFiles.add(selected);
                    }
                }
                // Each PDF entry goes through DocFile.copy, and the save receives those results
                // instead of the adapter's own items.
                ArrayList copies = new ArrayList(CollectionsKt.collectionSizeOrDefault(pdfFiles, 10));
                for (DocFile pdfFile : (ArrayList<DocFile>) pdfFiles) {
                    copies.add(DocFile.copy(pdfFile));
                }
                DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
                // If no PDF was selected, the save still runs, with an empty list.
                DocFileProvider.saveImages(new ArrayList(copies), file2, new OptionAction(loadingViewModel2, selectActionHandler, file2, 5));
                return unit;
            }
            case 4: {
                // Show the dialog with the number of selected files
                View view3 = (View) obj;
                int defaultValue = SelectActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectActivity, "this$0");
                Intrinsics.checkNotNullParameter(view3, "it");
                DocFileAdapter docFileAdapter3 = selectActivity.adapter;
                if (docFileAdapter3 == null) {
                    Intrinsics.throwUninitializedProperty("adapter");
                    throw null;
                }
                Pair[] pairs = new Pair[1];
                // Counted at click time, so the dialog receives the selection as it stands under
                // the "number_file" key, 0 when nothing is selected.
                int size = docFileAdapter3.getSelectedFiles().size();
                FileCountDialog fileCountDialog = new FileCountDialog();
                pairs[0] = new Pair("number_file", Integer.valueOf(size));
                fileCountDialog.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
                AppUtils.showDialogSafely(selectActivity, fileCountDialog);
                return unit;
            }
            default: {
                // Open the merged file
                File file3 = (File) obj;
                int defaultValue = SelectActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectActivity, "this$0");
                Intrinsics.checkNotNullParameter(file3, "it");
                DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
                // Reached for code 5 from the merge callback and for any other unlisted code; a
                // null File fails the check above before conversion.
                DocFile docFile2 = DocFileProvider.toDocFile(file3);
                AppUtils.openDocumentFromFile(selectActivity, docFile2, 30);
                return unit;
            }
        }
    }
}
