/*
 * Shows the scanned PDF list and turns taps on the list into dialogs or processing. It observes
 * ScannedPdfViewModel state and rebinds the adapter after each change. It receives update and
 * remove events on the main thread and forwards them to the view model. On every resume it applies
 * the scanner's pending PdfSyncItem results to the entries of a PdfsSuccess state, and removes
 * each applied item from those results. The adapter is created in restoreState and read by
 * refreshAdapter, so restoreState must run before any event or resume refreshes the list.
 */
package app.scanlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ScannedPdfBinding;
import app.dialog.DispatchClickListener;
import app.dialog.DocLoadingDialog;
import app.dialog.DocOptionsFragment;
import app.dialog.FileActionCallback;
import app.dialog.FunctionObserverAdapter;
import app.dialog.UiActionHandler;
import app.docaction.DeferredProvider;
import app.docaction.OptionAction;
import app.docaction.OwnerStoreLambda;
import app.docaction.ProviderLambda;
import app.docs2.DocFileProvider;
import app.documents.DocFileActionListener;
import app.documents.HintPrintDialog;
import app.event.RemoveFileEvent;
import app.event.UpdateDocFileEvent;
import app.model2.UiState;
import app.model2.FileMeta;
import app.model2.PdfsSuccess;
import app.util2.CommonUtils;

import listener.ScannedPdfListener;
import kotlin.Lazy;

import com.pelvivik.alldocument.pdfreader.R;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Option;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import scan.FileScanner;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

public final class ScannedPdfFragment extends BaseHiltFragment<ScannedPdfBinding> implements DocFileActionListener, FileActionCallback {

    /**
     * Created in restoreState; refreshAdapter dereferences it, so every caller of refreshAdapter
     * depends on restoreState having run first.
     */
    public ScannedFileAdapter adapter;

    /**
     * Lazy holder of the ScannedPdfViewModel; the instance is built on the first getValue, and
     * every later call returns that same instance.
     */
    public final Lazy viewModel$delegate;

    /**
     * Operation that onFileSelected applies to a picked file; while it is null, picking a file
     * only shows a toast.
     */
    public Option selectedOption;

    /* ------------------------------------------------------------------ */
    /* Init / binding                                                      */
    /* ------------------------------------------------------------------ */

    @NotNull
    @Override
    public final ScannedPdfBinding inflateBinding() {
        // The layout is inflated with no parent and attachToRoot false, so the returned root view
        // is left detached.
        View view = getLayoutInflater().inflate(2131558528, null, false);
        // id always holds the view being looked up at that moment, so when a lookup fails, the
        // exception below names the first missing view rather than a later one.
        int id = 2131362090;
        TextView button = (TextView) ViewBindings.findChildViewById(view, 2131362090);
        if (button != null) {
            id = 2131362341;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362341);
            if (layout != null) {
                id = 2131362473;
                // The guideline, the image view and the last text view are only checked for
                // presence; the binding keeps just the button, the layout, the progress bar and
                // the recycler view besides the root.
                if ((Guideline) ViewBindings.findChildViewById(view, 2131362473) != null) {
                    id = 2131362663;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362663) != null) {
                        id = 2131363175;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363175);
                        if (progressBar != null) {
                            id = 2131363358;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363358);
                            if (recyclerView != null) {
                                id = 2131363748;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131363748) != null) {
                                    return new ScannedPdfBinding((ConstraintLayout) view, button, layout, progressBar, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven required children is absent; the resource name of the
        // pending id goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * savedInstanceState is not read; each call builds a fresh adapter, replacing any earlier one
     * on the RecyclerView, and wires the button's click listener.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // Create the bound adapter and set it on the RecyclerView
        adapter = new ScannedFileAdapter(new ScannedPdfListener(this, 10));
        ((ScannedPdfBinding) getBinding()).recyclerView.setAdapter(adapter);

        ((ScannedPdfBinding) getBinding()).button.setOnClickListener(new DispatchClickListener(this, 12));

    }

    /**
     * Rebinds every row with notifyDataSetChanged, with no diffing; it is called after each
     * event-driven change and on every resume.
     */
    public final void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void setupViews() {
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view registers again without receiving duplicate callbacks.
        ScannedPdfViewModel viewModel = (ScannedPdfViewModel) this.viewModel$delegate.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        viewModel.state.observe(viewLifecycleOwner, new FunctionObserverAdapter(new UiActionHandler(this, 5), 3));
    }

    @Override
    public final void observeData() {
    }

    @Override
    public final boolean requiresEventBus() {
        return true;
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so the adapter can be refreshed
     * directly; event types other than the two checked below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(@NotNull Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // An update replaces the old file's entry with the new one in the view model, after both
        // are converted to FileInfo, and then rebinds the list.
        if (event instanceof UpdateDocFileEvent) {
            ((ScannedPdfViewModel) this.viewModel$delegate.getValue())
                    .updateItem(CommonUtils.toFileInfo(((UpdateDocFileEvent) event).oldFile), CommonUtils.toFileInfo(((UpdateDocFileEvent) event).docFile));
            refreshAdapter();
        } else if (event instanceof RemoveFileEvent) {
            ScannedPdfViewModel viewModel = (ScannedPdfViewModel) this.viewModel$delegate.getValue();
            DocFile file = ((RemoveFileEvent) event).docFile;
            Intrinsics.checkNotNullParameter(file, "docFile");
            // The FileMeta key is built as the list expects: name holds the full path. A file that
            // is already deleted gives lastModified 0 here.
            String filePath = file.getFile();
            // The ready flag of the key is copied from the document's favorite flag.
            boolean ready = file.isFavorite();
            long lastModified = new File(filePath).lastModified();
            FileMeta current = new FileMeta();
            current.name = filePath;
            current.lastModified = lastModified;
            current.ready = ready;
            viewModel.removeItem(current);
            refreshAdapter();
        }
    }

    /**
     * Hands the file to DocFileProvider.processPdf together with a null second argument, the
     * loading dialog and an OptionAction that carries this fragment, the file and the chosen
     * option.
     */
    @Override
    public final void onOptionSelected(@NonNull Option option, @NonNull DocFile docFile) {
        DocFileProvider.INSTANCE.processPdf(
                docFile,
                null,
                getDialogLoading(),
                new OptionAction(this, docFile, option, 1), 1);

    }

    @Override
    public final void onNameEntered(@NonNull String name) {

    }

    @Override
    public final void onFileSelected(@NonNull DocFile docFile) {
        Option option = selectedOption;
        // With no option chosen the file is not processed at all; the user only gets the
        // no-operation toast.
        if (option != null) {
            onOptionSelected(option, docFile);
        } else {
            CommonUtils.showToast(this, R.string.no_operation_selected);
        }
    }

    @Override
    public final void onDocSelected(@NonNull DocFile docFile) {
        // Opens the print hint dialog with the document serialized to JSON under docFileJson and
        // bundle_change_to_print set to true, shown through showDialogOnce.
        HintPrintDialog hintPrintDialog = new HintPrintDialog();
        Pair[] pairArr = new Pair[2];
        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
        pairArr[0] = new Pair("docFileJson", docFileProvider.toJson(docFile));
        pairArr[1] = new Pair("bundle_change_to_print", Boolean.TRUE);
        hintPrintDialog.setArguments(BundleKt.bundleOf(pairArr));
        CommonUtils.showDialogOnce(this, hintPrintDialog);
    }

    @Override
    public final void onDocToggled(@NonNull DocFile docFile, int position, boolean isSelected) {
        // Only a toggle to the selected state opens the loading dialog; deselecting does nothing,
        // and position is not used either way.
        if (!isSelected) {
            return;
        }
        DocLoadingDialog loadingDialog = new DocLoadingDialog();
        loadingDialog.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
        // The dialog is shown on the parent fragment manager with a null tag.
        FragmentManager manager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "getParentFragmentManager(...)");
        loadingDialog.show(manager, null);
    }

    @Override
    public final void onDocItemClick(@NonNull final DocFile docFile, int position) {
        DocOptionsFragment docOptionsFragment = new DocOptionsFragment();
        // The clicked position is not forwarded; position_adapter is sent as null.
        docOptionsFragment.setArguments(BundleKt.bundleOf(
                new Pair("arg_doc_file", docFile),
                new Pair("position_adapter", null)
        ));
        FragmentManager manager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "getParentFragmentManager(...)");
        docOptionsFragment.show(manager, null);
    }

    /* ------------------------------------------------------------------ */
    /* Construction                                                        */
    /* ------------------------------------------------------------------ */

    public ScannedPdfFragment() {
        // Builds the view model delegate: the owner lookup is wrapped in a Lazy with
        // LazyThreadSafetyMode.NONE, which takes no lock, so the delegate must be read from one
        // thread only; every reader in this class runs on the main thread.
        DeferredProvider stateProvider = new DeferredProvider(this, 2);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeferredProvider(stateProvider, 3));
        // createViewModelLazy receives the view model class plus the store, extras and factory
        // producers, all built on that owner lazy; nothing is constructed until the first
        // getValue.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ScannedPdfViewModel.class), new OwnerStoreLambda(lazy, 2), new OwnerStoreLambda(lazy, 3), new ProviderLambda(1, this, lazy));
    }

    /* ------------------------------------------------------------------ */
    /* Lifecycle                                                           */
    /* ------------------------------------------------------------------ */

    @Override
    public final void onResume() {
        super.onResume();
        // Applies pending sync items to the shown list, then refreshes the adapter even when
        // nothing was pending or the state did not match.
        ScannedPdfViewModel viewModel = (ScannedPdfViewModel) viewModel$delegate.getValue();
        FileScanner pdfRepository = viewModel.repository2;
        // The loop iterates this snapshot because results is replaced inside the loop as items are
        // consumed.
        ArrayList<PdfSyncItem> syncedScannedPdfList = new ArrayList<>(pdfRepository.results);
        if (!syncedScannedPdfList.isEmpty()) {
            final UiState state = (UiState) viewModel.state.getValue();
            // Items are applied only while the state is PdfsSuccess; in any other state they stay
            // in results for a later resume.
            if (state instanceof PdfsSuccess) {
                // The copy is shallow, so the FileMeta objects are the ones the state holds, and
                // an update below changes them in place.
                final ArrayList<FileMeta> newList = new ArrayList<>((Collection<FileMeta>) ((PdfsSuccess) state).pdfs);
                for (final PdfSyncItem pdfSyncScannedPdfItem : syncedScannedPdfList) {
                    // Matches by name with Objects.equals, so two null names also match; only the
                    // first entry with that name is touched.
                    final FileMeta scannedPdfFromNewList = newList.stream()
                            .filter(newListScannedPdfItem -> Objects.equals(newListScannedPdfItem.name, pdfSyncScannedPdfItem.pdfFile.name))
                            .findFirst()
                            .orElse(null);

                    // A sync item whose PDF is not listed is neither applied nor consumed.
                    // Example: results [Update a.pdf, Remove b.pdf] with only a.pdf shown updates
                    // a.pdf, consumes that item and leaves Remove b.pdf pending.
                    if (scannedPdfFromNewList != null) {
                        if (pdfSyncScannedPdfItem instanceof UpdatePdfSync) {
                            // All three fields are copied onto the listed entry, including the
                            // name it was matched by.
                            scannedPdfFromNewList.name = pdfSyncScannedPdfItem.pdfFile.name;
                            scannedPdfFromNewList.lastModified = pdfSyncScannedPdfItem.pdfFile.lastModified;
                            scannedPdfFromNewList.ready = pdfSyncScannedPdfItem.pdfFile.ready;
                        } else if (pdfSyncScannedPdfItem instanceof RemovePdfSync) {
                            // The entry is dropped from newList only.
                            newList.remove(scannedPdfFromNewList);
                        } else {
                            // Any PdfSyncItem subclass other than the two above aborts the resume
                            // with this exception.
                            throw new NoWhenBranchMatchedException();
                        }
                        Intrinsics.checkNotNullParameter(pdfSyncScannedPdfItem, "syncScannedPdf");
                        // Consumes the applied item: a fresh copy of results loses its first entry
                        // with the same name and then replaces results, so the item is not applied
                        // again on the next resume.
                        if (!pdfRepository.results.isEmpty()) {
                            final ArrayList<PdfSyncItem> updatedScannedPdfList = new ArrayList<>(pdfRepository.results);
                            final PdfSyncItem scannedPdfFromSyncedList = updatedScannedPdfList.stream()
                                    .filter(savedScannedPdfResult -> Objects.equals(savedScannedPdfResult.pdfFile.name, pdfSyncScannedPdfItem.pdfFile.name))
                                    .findFirst()
                                    .orElse(null);
                            if (scannedPdfFromSyncedList != null) {
                                updatedScannedPdfList.remove(scannedPdfFromSyncedList);

                            }

                            pdfRepository.results = updatedScannedPdfList;
                        }
                    }
                }
            }
        }

        // Runs on every resume, whether or not anything was applied.
        refreshAdapter();
    }


}
