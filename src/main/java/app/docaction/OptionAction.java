/*
 * Handles the Boolean answer given for one document and one chosen option, for each screen that
 * offers document options. On a screen kind, true opens a rename dialog that carries the document
 * as JSON. False makes the owner start the merge, split or convert activity that matches the
 * option type, and every screen except the search one first stores the option on its owner. Kind 5
 * differs: it launches a file-action task for a selection. Owner, document and option are fixed at
 * construction and only read by invoke.
 */
package app.docaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Option;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedImageActivity;
import com.torvozo.ui.home.page.detail.DetailActivity;
import com.torvozo.ui.search.SearchActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;
import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity;

import app.util2.CommonUtils;
import app.dialog.RenameDialogFragment;
import app.doclist.DocListFragment2;
import app.docs2.DocFileProvider;
import app.ui2.LoadingViewModel;
import fileaction.FileActionTask;
import app.files.ToolDefaults;
import app.scanlist.ScannedPdfFragment;
import kotlinx.coroutines.CoroutineDispatcher;
import app.selection.SelectActionHandler;
import app.split.AppContext;
import app.support.AppBridge;
import app.obritec.DocFragment;
import app.dorletor.DocListFragment;
import app.util.AppUtils;

import java.io.File;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

/**
 * Implements Function1 so an instance can be passed wherever a one-argument callback is expected;
 * the argument must be a non-null Boolean, because every branch unboxes it before doing anything
 * else.
 */
public final class OptionAction implements Function1 {
    // Selects which screen this callback belongs to.
    public final int kind;
    /**
     * The screen that receives the answer for every kind but 5, where it is the LoadingViewModel
     * that owns the task.
     */
    public final Object owner;
    /**
     * A DocFile for screen kinds; for kind 5 it carries a SelectActionHandler instead, so the name
     * holds only for the screen kinds.
     */
    public final Object docFile;
    /**
     * An Option for screen kinds; for kind 5 it carries the target directory File.
     */
    public final Object option;

    public OptionAction(Object owner, Object docFile, Object option, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.docFile = docFile;
        this.option = option;
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        Object option = this.option;
        Object docFile = this.docFile;
        Object owner = this.owner;
        // Kinds 0, 1, 4, 6 and 7 are fragments, 2 and 3 are activities, 5 is the view-model task,
        // and every other value, negative ones included, falls to the search activity branch.
        switch (this.kind) {
            case 0:
                // Unboxing a null or non-Boolean result throws here, before the owner is touched.
                boolean boolValue = (Boolean) result;
                DocumentListFragment this$02 = (DocumentListFragment) owner;
                // These checks throw if any captured value is null, so no dialog or activity
                // starts with a missing owner, document or option.
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                DocFile docFile2 = (DocFile) docFile;
                Intrinsics.checkNotNullParameter(docFile2, "$docFile");
                Option option2 = (Option) option;
                Intrinsics.checkNotNullParameter(option2, "$option");
                // True selects the rename path: the document reaches the dialog as a JSON string
                // under the docFileJson key, not as the object itself.
                if (boolValue) {
                    DocFileProvider companion = DocFileProvider.lock;
                    String jsonString = DocFileProvider.toJson(docFile2);

                    RenameDialogFragment dialog = new RenameDialogFragment();
                    Pair[] pairArray = {new Pair("docFileJson", jsonString)};
                    Bundle bundle = BundleKt.bundleOf(pairArray);
                    // Arguments must be attached before the dialog is added, since
                    // Fragment.setArguments throws once the fragment's state has been saved.
                    dialog.setArguments(bundle);

                    // Fragment owners show the dialog through CommonUtils.showDialogOnce, while
                    // the activity owners in kinds 2, 3 and the default use
                    // AppUtils.showDialogSafely.
                    CommonUtils.showDialogOnce(this$02, dialog);
                } else {
                    // Stored before the switch, so the option is recorded on the owner even when
                    // its type matches no case and nothing starts.
                    this$02.selectedOption = option2;
                    // Only the three listed types start an activity; any other type leaves the
                    // screen as it was apart from the recorded option.
                    switch (option2.getType()) {
                        case MERGE_FILE:
                            int toolDefault = ToolFileActivity.DEFAULT_INT;
                            // requireContext throws if the fragment is no longer attached, so a
                            // late answer fails here instead of starting an activity.
                            Context requireContext = this$02.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            DocFileProvider companion2 = DocFileProvider.lock;
                            // Merge passes the document JSON with ToolDefaults.mergePdf and 8,
                            // while convert passes null and 12; those two arguments are all that
                            // separate the merge launch from the convert launch.
                            this$02.startActivity(AppBridge.createToolFileIntent(requireContext, DocFileProvider.toJson(docFile2), ToolDefaults.mergePdf, 8));
                            break;
                        case SPLIT_FILE:
                            int splitDefault = SplitActivity.DEFAULT_FLAG;
                            Context requireContext2 = this$02.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                            // The fragments build the split intent through
                            // AppContext.createSplitIntent, handing it the DocFile object rather
                            // than its JSON.
                            Intent splitIntent = AppContext.createSplitIntent(requireContext2, docFile2);
                            this$02.startActivity(splitIntent);
                            break;
                        case CONVERT_FILE:
                            int toolDefault2 = ToolFileActivity.DEFAULT_INT;
                            Context requireContext3 = this$02.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                            DocFileProvider companion3 = DocFileProvider.lock;
                            // Same builder as merge, with null and 12 as the last two arguments.
                            this$02.startActivity(AppBridge.createToolFileIntent(requireContext3, DocFileProvider.toJson(docFile2), null, 12));
                            break;
                        default:
                            break;
                    }
                }
                // Each branch returns Unit, the Kotlin no-value result a Function1 callback must
                // produce.
                return unit;
            case 1:
                boolean boolValue2 = (Boolean) result;
                // Kind 1 repeats kind 0 for the scanned-PDF fragment; the screens share no helper
                // here, so a change to one screen's handling has to be copied into each kind by
                // hand.
                ScannedPdfFragment this$03 = (ScannedPdfFragment) owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                DocFile docFile3 = (DocFile) docFile;
                Intrinsics.checkNotNullParameter(docFile3, "$docFile");
                Option option3 = (Option) option;
                Intrinsics.checkNotNullParameter(option3, "$option");
                if (boolValue2) {
                    DocFileProvider companion4 = DocFileProvider.lock;
                    String jsonString2 = DocFileProvider.toJson(docFile3);

                    RenameDialogFragment dialog2 = new RenameDialogFragment();
                    Pair[] pairArray2 = {new Pair("docFileJson", jsonString2)};
                    Bundle args = BundleKt.bundleOf(pairArray2);
                    dialog2.setArguments(args);

                    // Same one-shot dialog helper as kind 0, with the fragment as owner.
                    CommonUtils.showDialogOnce(this$03, dialog2);
                } else {
                    // As in kind 0, the option is stored first, so the fragment holds it even when
                    // no activity starts.
                    this$03.selectedOption = option3;
                    switch (option3.getType()) {
                        case MERGE_FILE:
                            int toolDefault3 = ToolFileActivity.DEFAULT_INT;
                            Context requireContext4 = this$03.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                            // Built with the same merge arguments as kind 0; only the owner that
                            // supplies the context differs.
                            Intent mergeIntent = AppBridge.createToolFileIntent(requireContext4, DocFileProvider.toJson(docFile3), ToolDefaults.mergePdf, 8);
                            this$03.startActivity(mergeIntent);
                            break;
                        case SPLIT_FILE:
                            int splitDefault2 = SplitActivity.DEFAULT_FLAG;
                            Context requireContext5 = this$03.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                            Intent content = AppContext.createSplitIntent(requireContext5, docFile3);
                            this$03.startActivity(content);
                            break;
                        case CONVERT_FILE:
                            int toolDefault4 = ToolFileActivity.DEFAULT_INT;
                            Context requireContext6 = this$03.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext(...)");
                            DocFileProvider companion5 = DocFileProvider.lock;
                            this$03.startActivity(AppBridge.createToolFileIntent(requireContext6, DocFileProvider.toJson(docFile3), null, 12));
                            break;
                        default:
                            break;
                    }
                }
                return unit;
            case 2:
                // Activity variant: the activity is its own Context, so no requireContext call or
                // attachment check is needed.
                boolean boolValue3 = (Boolean) result;
                int searchDefault = SearchScannedImageActivity.defaultIndex;
                SearchScannedImageActivity this$04 = (SearchScannedImageActivity) owner;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                DocFile docFile4 = (DocFile) docFile;
                Intrinsics.checkNotNullParameter(docFile4, "$docFile");
                Option option4 = (Option) option;
                Intrinsics.checkNotNullParameter(option4, "$option");
                if (boolValue3) {
                    DocFileProvider companion6 = DocFileProvider.lock;
                    String jsonString3 = DocFileProvider.toJson(docFile4);

                    RenameDialogFragment dialog3 = new RenameDialogFragment();
                    Pair[] pairArray3 = {new Pair("docFileJson", jsonString3)};
                    Bundle bundle2 = BundleKt.bundleOf(pairArray3);
                    dialog3.setArguments(bundle2);

                    // Activity owners use AppUtils.showDialogSafely, which receives the activity
                    // rather than a fragment.
                    AppUtils.showDialogSafely(this$04, dialog3);
                } else {
                    this$04.selectedOption = option4;
                    // Branches on the enum position instead of its constants: 0 opens the merge
                    // tool, 1 the split screen, 2 the convert tool; reordering the option type's
                    // constants would change which screen opens.
                    int ordinal = option4.getType().ordinal();
                    int toolDefault5 = ToolFileActivity.DEFAULT_INT;
                    switch (ordinal) {
                        case 0:
                            DocFileProvider docFileProvider2 = DocFileProvider.lock;
                            Intent mergeIntent2 = AppBridge.createToolFileIntent(this$04, DocFileProvider.toJson(docFile4), ToolDefaults.mergePdf, 8);
                            this$04.startActivity(mergeIntent2);
                            break;
                        case 1:
                            // The activity kinds build the split intent directly and put the
                            // DocFile object itself under bundle_file_selected, instead of going
                            // through AppContext.createSplitIntent.
                            Intent splitIntent2 = new Intent(this$04, SplitActivity.class);
                            splitIntent2.putExtra("bundle_file_selected", docFile4);
                            this$04.startActivity(splitIntent2);
                            break;
                        case 2:
                            DocFileProvider companion7 = DocFileProvider.lock;
                            // Same builder and same null and 12 arguments as the fragment convert
                            // branches.
                            this$04.startActivity(AppBridge.createToolFileIntent(this$04, DocFileProvider.toJson(docFile4), null, 12));
                            break;
                        default:
                            break;
                    }
                }
                return unit;
            case 3:
                boolean boolValue4 = (Boolean) result;
                int detailDefault = DetailActivity.DEFAULT_INDEX;
                // Kind 3 repeats kind 2 for the detail activity, including the position-based
                // switch.
                DetailActivity this$05 = (DetailActivity) owner;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                DocFile docFile5 = (DocFile) docFile;
                Intrinsics.checkNotNullParameter(docFile5, "$docFile");
                Option option5 = (Option) option;
                Intrinsics.checkNotNullParameter(option5, "$option");
                if (boolValue4) {
                    DocFileProvider companion8 = DocFileProvider.lock;
                    String jsonString4 = DocFileProvider.toJson(docFile5);

                    RenameDialogFragment dialog4 = new RenameDialogFragment();
                    Pair[] pairArray4 = {new Pair("docFileJson", jsonString4)};
                    Bundle bundle3 = BundleKt.bundleOf(pairArray4);
                    dialog4.setArguments(bundle3);

                    // Shown with the activity as owner, as in kind 2.
                    AppUtils.showDialogSafely(this$05, dialog4);
                } else {
                    // Stored before branching, so the detail activity records the option even for
                    // a type outside positions 0 to 2.
                    this$05.selectedOption = option5;
                    int ordinal2 = option5.getType().ordinal();
                    int toolDefault6 = ToolFileActivity.DEFAULT_INT;
                    // Position 0 is merge, 1 split and 2 convert, as in kind 2; any other position
                    // starts nothing.
                    switch (ordinal2) {
                        case 0:
                            DocFileProvider companion9 = DocFileProvider.lock;
                            this$05.startActivity(AppBridge.createToolFileIntent(this$05, DocFileProvider.toJson(docFile5), ToolDefaults.mergePdf, 8));
                            break;
                        case 1:
                            Intent splitIntent3 = new Intent(this$05, SplitActivity.class);
                            // The DocFile object travels under bundle_file_selected, the same key
                            // kind 2 uses.
                            splitIntent3.putExtra("bundle_file_selected", docFile5);
                            this$05.startActivity(splitIntent3);
                            break;
                        case 2:
                            DocFileProvider companion10 = DocFileProvider.lock;
                            this$05.startActivity(AppBridge.createToolFileIntent(this$05, DocFileProvider.toJson(docFile5), null, 12));
                            break;
                        default:
                            break;
                    }
                }
                return unit;
            case 4:
                boolean boolValue5 = (Boolean) result;
                // Kind 4 follows the fragment flow of kind 0 for DocListFragment2, with the same
                // three type cases.
                DocListFragment2 importFragment = (DocListFragment2) owner;
                Intrinsics.checkNotNullParameter(importFragment, "this$0");
                DocFile docFile6 = (DocFile) docFile;
                Intrinsics.checkNotNullParameter(docFile6, "$docFile");
                Option option6 = (Option) option;
                Intrinsics.checkNotNullParameter(option6, "$option");
                if (boolValue5) {
                    DocFileProvider companion11 = DocFileProvider.lock;
                    String jsonString5 = DocFileProvider.toJson(docFile6);

                    RenameDialogFragment dialog5 = new RenameDialogFragment();
                    Pair[] pairArray5 = {new Pair("docFileJson", jsonString5)};
                    Bundle bundle4 = BundleKt.bundleOf(pairArray5);
                    dialog5.setArguments(bundle4);

                    // Same one-shot helper the other fragment kinds use.
                    CommonUtils.showDialogOnce(importFragment, dialog5);
                } else {
                    // Recorded before the switch, as in kind 0.
                    importFragment.selectedOption = option6;
                    switch (option6.getType()) {
                        case MERGE_FILE:
                            int toolDefault7 = ToolFileActivity.DEFAULT_INT;
                            Context requireContext7 = importFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext(...)");
                            DocFileProvider docFileProvider3 = DocFileProvider.lock;
                            Intent mergeIntent3 = AppBridge.createToolFileIntent(requireContext7, DocFileProvider.toJson(docFile6), ToolDefaults.mergePdf, 8);
                            importFragment.startActivity(mergeIntent3);
                            break;
                        case SPLIT_FILE:
                            int splitDefault3 = SplitActivity.DEFAULT_FLAG;
                            Context requireContext8 = importFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext(...)");
                            // Split again receives the DocFile object, not its JSON.
                            Intent content2 = AppContext.createSplitIntent(requireContext8, docFile6);
                            importFragment.startActivity(content2);
                            break;
                        case CONVERT_FILE:
                            int toolDefault8 = ToolFileActivity.DEFAULT_INT;
                            Context requireContext9 = importFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext9, "requireContext(...)");
                            DocFileProvider companion12 = DocFileProvider.lock;
                            importFragment.startActivity(AppBridge.createToolFileIntent(requireContext9, DocFileProvider.toJson(docFile6), null, 12));
                            break;
                        default:
                            break;
                    }
                }
                return unit;
            // Kind 5: owner is a LoadingViewModel. A false Boolean (a merge that left a file out)
            // hands the task no file. The task is launched on a scope over
            // Dispatchers.getMain(), and invoke returns before the task finishes.
            case 5:
                boolean boolValue6 = (Boolean) result;
                LoadingViewModel controller = (LoadingViewModel) owner;
                // In this kind the docFile and option fields carry the selection handler and the
                // directory, not a document and an option.
                SelectActionHandler selectActionHandler = (SelectActionHandler) docFile;
                File directory = (File) option;
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                // A new scope over the main dispatcher is built on each call and the returned Job
                // is not kept here; the view model and handler go to the task unchanged, and only
                // the directory argument depends on the answer.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new FileActionTask(controller, selectActionHandler, boolValue6 ? directory : null, null));
                return unit;
            case 6:
                boolean boolValue7 = (Boolean) result;
                // Kind 6 follows the fragment flow of kind 0 for DocFragment; only the owner type
                // differs.
                DocFragment this$06 = (DocFragment) owner;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                DocFile docFile7 = (DocFile) docFile;
                Intrinsics.checkNotNullParameter(docFile7, "$docFile");
                Option option7 = (Option) option;
                Intrinsics.checkNotNullParameter(option7, "$option");
                if (boolValue7) {
                    DocFileProvider companion13 = DocFileProvider.lock;
                    String jsonString6 = DocFileProvider.toJson(docFile7);

                    RenameDialogFragment dialog6 = new RenameDialogFragment();
                    Pair[] pairArray6 = {new Pair("docFileJson", jsonString6)};
                    Bundle bundle5 = BundleKt.bundleOf(pairArray6);
                    dialog6.setArguments(bundle5);

                    // Same one-shot helper, with DocFragment as owner.
                    CommonUtils.showDialogOnce(this$06, dialog6);
                } else {
                    // As in the other fragment kinds, the option is stored before branching.
                    this$06.selectedOption = option7;
                    switch (option7.getType()) {
                        case MERGE_FILE:
                            int toolDefault9 = ToolFileActivity.DEFAULT_INT;
                            Context requireContext10 = this$06.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext10, "requireContext(...)");
                            DocFileProvider docFileProvider4 = DocFileProvider.lock;
                            // Same merge arguments as every other merge launch in this callback.
                            Intent mergeIntent4 = AppBridge.createToolFileIntent(requireContext10, DocFileProvider.toJson(docFile7), ToolDefaults.mergePdf, 8);
                            this$06.startActivity(mergeIntent4);
                            break;
                        case SPLIT_FILE:
                            int splitDefault4 = SplitActivity.DEFAULT_FLAG;
                            Context requireContext11 = this$06.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext11, "requireContext(...)");
                            // Split intent built by AppContext.createSplitIntent from the attached
                            // context and the DocFile.
                            Intent content3 = AppContext.createSplitIntent(requireContext11, docFile7);
                            this$06.startActivity(content3);
                            break;
                        case CONVERT_FILE:
                            int toolDefault10 = ToolFileActivity.DEFAULT_INT;
                            Context requireContext12 = this$06.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext12, "requireContext(...)");
                            DocFileProvider companion14 = DocFileProvider.lock;
                            this$06.startActivity(AppBridge.createToolFileIntent(requireContext12, DocFileProvider.toJson(docFile7), null, 12));
                            break;
                        default:
                            break;
                    }
                }
                return unit;
            case 7:
                boolean boolValue8 = (Boolean) result;
                // Kind 7 follows the same fragment flow for DocListFragment.
                DocListFragment this$07 = (DocListFragment) owner;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                DocFile docFile8 = (DocFile) docFile;
                Intrinsics.checkNotNullParameter(docFile8, "$docFile");
                Option option8 = (Option) option;
                Intrinsics.checkNotNullParameter(option8, "$option");
                if (boolValue8) {
                    DocFileProvider companion15 = DocFileProvider.lock;
                    String jsonString7 = DocFileProvider.toJson(docFile8);

                    RenameDialogFragment dialog7 = new RenameDialogFragment();
                    Pair[] pairArray7 = {new Pair("docFileJson", jsonString7)};
                    Bundle bundle6 = BundleKt.bundleOf(pairArray7);
                    dialog7.setArguments(bundle6);

                    // Same one-shot helper, with DocListFragment as owner.
                    CommonUtils.showDialogOnce(this$07, dialog7);
                } else {
                    // Stored before branching, so the fragment records the option even when no
                    // activity starts.
                    this$07.selectedOption = option8;
                    switch (option8.getType()) {
                        case MERGE_FILE:
                            int toolDefault11 = ToolFileActivity.DEFAULT_INT;
                            Context requireContext13 = this$07.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext13, "requireContext(...)");
                            DocFileProvider docFileProvider5 = DocFileProvider.lock;
                            Intent mergeIntent5 = AppBridge.createToolFileIntent(requireContext13, DocFileProvider.toJson(docFile8), ToolDefaults.mergePdf, 8);
                            this$07.startActivity(mergeIntent5);
                            break;
                        case SPLIT_FILE:
                            int splitDefault5 = SplitActivity.DEFAULT_FLAG;
                            Context requireContext14 = this$07.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext14, "requireContext(...)");
                            Intent content4 = AppContext.createSplitIntent(requireContext14, docFile8);
                            this$07.startActivity(content4);
                            break;
                        case CONVERT_FILE:
                            int toolDefault12 = ToolFileActivity.DEFAULT_INT;
                            Context requireContext15 = this$07.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext15, "requireContext(...)");
                            DocFileProvider companion16 = DocFileProvider.lock;
                            // Convert launch with null and 12, as in the other fragment kinds.
                            this$07.startActivity(AppBridge.createToolFileIntent(requireContext15, DocFileProvider.toJson(docFile8), null, 12));
                            break;
                        default:
                            break;
                    }
                }
                return unit;
            default:
                boolean boolValue9 = (Boolean) result;
                int searchDefault2 = SearchActivity.DEFAULT_INT;
                // Default kind, reached for 8 and for any value outside 0 to 7, so the owner must
                // be a SearchActivity or the cast throws.
                SearchActivity this$08 = (SearchActivity) owner;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                DocFile docFile9 = (DocFile) docFile;
                Intrinsics.checkNotNullParameter(docFile9, "$docFile");
                Option option9 = (Option) option;
                Intrinsics.checkNotNullParameter(option9, "$option");
                if (boolValue9) {
                    DocFileProvider companion17 = DocFileProvider.lock;
                    String jsonString8 = DocFileProvider.toJson(docFile9);

                    RenameDialogFragment dialog8 = new RenameDialogFragment();
                    Pair[] pairArray8 = {new Pair("docFileJson", jsonString8)};
                    Bundle bundle7 = BundleKt.bundleOf(pairArray8);
                    dialog8.setArguments(bundle7);

                    // Activity owner, so the dialog goes through AppUtils.showDialogSafely as in
                    // kinds 2 and 3.
                    AppUtils.showDialogSafely(this$08, dialog8);
                } else {
                    // Unlike the other screen kinds, this branch records no selected option on the
                    // owner before launching.
                    int ordinal3 = option9.getType().ordinal();
                    int toolDefault13 = ToolFileActivity.DEFAULT_INT;
                    // Same position mapping as kinds 2 and 3: 0 merge, 1 split, 2 convert,
                    // anything else starts nothing.
                    switch (ordinal3) {
                        case 0:
                            DocFileProvider companion18 = DocFileProvider.lock;
                            this$08.startActivity(AppBridge.createToolFileIntent(this$08, DocFileProvider.toJson(docFile9), ToolDefaults.mergePdf, 8));
                            break;
                        case 1:
                            Intent splitIntent4 = new Intent(this$08, SplitActivity.class);
                            // The DocFile object is passed as the bundle_file_selected extra, as
                            // in the other activity kinds.
                            splitIntent4.putExtra("bundle_file_selected", docFile9);
                            this$08.startActivity(splitIntent4);
                            break;
                        case 2:
                            DocFileProvider companion19 = DocFileProvider.lock;
                            this$08.startActivity(AppBridge.createToolFileIntent(this$08, DocFileProvider.toJson(docFile9), null, 12));
                            break;
                        default:
                            break;
                    }
                }
                return unit;
        }
    }
}
