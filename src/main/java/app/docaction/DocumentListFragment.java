/*
 * Shows a list of saved documents and keeps it in step with file removals and renames posted
 * through EventBus. The constructor sets up a lazily created DocumentViewModel2, and setupViews
 * observes its state once the view exists. restoreState builds the adapter. onDocToggled,
 * onRemoveFile and onUpdateDocFile all read that adapter, so if they run before it is built they
 * throw the uninitialized-property error for adapter. The DocFileActionListener and
 * FileActionCallback methods open print, options or loading dialogs. A picked file is run through
 * DocFileProvider.processPdf using the current selectedOption.
 */
package app.docaction;

import app.dialog.DispatchClickListener;
import app.dialog.DocLoadingDialog;
import app.dialog.DocOptionsFragment;
import app.dialog.FileActionCallback;
import app.dialog.FunctionObserverAdapter;
import app.dialog.UiActionHandler;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.DocFileActionListener;
import app.documents.HintPrintDialog;
import app.docs2.DocFileProvider;
import app.scanresult.ScanActionCallback;
import app.scanresult.ScanItemListener;
import app.ads.adapter.NativeAdAdapter;
import app.ads.adapter.WrapData;
import app.binding2.DocumentListBinding;
import app.event.RemoveFileEvent;
import app.event.UpdateDocFileEvent;
import app.model2.SavedKey;
import app.util2.CommonUtils;

import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Option;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import androidx.viewbinding.ViewBindings;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Pair;

public final class DocumentListFragment extends HiltBaseFragment<DocumentListBinding> implements DocFileActionListener, FileActionCallback {
    /** This list follows file changes through EventBus. */
    @Override
    public final boolean requiresEventBus() {
        return true;
    }

    /**
     * Assigned in restoreState. Each handler that reads it checks for null and throws the
     * uninitialized-property error naming adapter.
     */
    public ImageListAdapter adapter;
    /**
     * Option applied when a file is picked in onFileSelected. While it is null, that method only
     * shows a toast.
     */
    public Option selectedOption;
    /**
     * The view model is created and cached on the first getValue, as in setupViews. Its store,
     * extras and factory come from the three producers built in the constructor.
     */
    public final ViewModelLazy viewModel;
    public final ArrayList items;


    public DocumentListFragment() {
        // The producer chain is wrapped in a Lazy, so the store owner is resolved on first
        // use, not during construction.
        DeferredProvider ownerProducer = new DeferredProvider(this, 0);
        // LazyThreadSafetyMode.NONE adds no locking, so the owner's first read must come from a
        // single thread. The main thread that drives fragment callbacks is one such thread.
        Lazy lazyOwner = LazyKt.lazy
                (LazyThreadSafetyMode.NONE, new DeferredProvider(ownerProducer, 1));
        // The store, extras and factory lambdas share one lazyOwner, so all three read the same
        // Lazy. Case 0 of ProviderLambda falls back to this fragment's own default factory.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DocumentViewModel2.class),
                new OwnerStoreLambda(lazyOwner, 0),
                new OwnerStoreLambda(lazyOwner, 1),
                new ProviderLambda(0, this, lazyOwner)
        );
        this.items = new ArrayList();
    }


    /**
     * Inflates the layout without a parent and checks seven child views in turn. The binding
     * receives the root, the first text view, the constraint layout, the progress bar and the
     * recycler view. The guideline, image view and second text view only have to be non-null. The
     * first lookup that returns null ends the chain and falls through to the throw below.
     */
    @Override
    public final Object inflateBinding() {
        View binding = getLayoutInflater().inflate(2131558519, null, false);
        // The id is set before each lookup so a missing view can be named in the error.
        int idInt = 2131362090;
        TextView textView = (TextView) ViewBindings.findChildViewById(binding, 2131362090);
        if (textView != null) {
            idInt = 2131362341;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(binding, 2131362341);
            if (constraintLayout != null) {
                idInt = 2131362473;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(binding, 2131362473);
                if (guideline != null) {
                    idInt = 2131362663;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(binding, 2131362663);
                    if (imageView != null) {
                        idInt = 2131363175;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(binding, 2131363175);
                        if (progressBar != null) {
                            idInt = 2131363357;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(binding, 2131363357);
                            if (recyclerView != null) {
                                idInt = 2131363748;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(binding, 2131363748);
                                if (textView2 != null) {
                                    DocumentListBinding viewBinding = new DocumentListBinding((ConstraintLayout) binding, textView, constraintLayout, progressBar, recyclerView);
                                    return viewBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // idInt still holds the id of the lookup that failed. getResourceName turns that id into a
        // readable resource name for the exception message.
        String missingId = binding.getResources().getResourceName(idInt);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * No work happens here; the view-model state is observed in setupViews instead.
     */
    @Override
    public final void observeData() {
    }

    /**
     * Creates a new adapter on each call, sets its item click listener and attaches it to the
     * recycler view, then wires the action text click. This must run before an event reaches
     * onRemoveFile or onUpdateDocFile, because both read adapter and throw while it is unset.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        this.adapter = new ImageListAdapter(new ScanActionCallback(this, 1));
        ImageListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.onItemClick = new ScanItemListener(this, 2);
            ((DocumentListBinding) getBinding()).recyclerView.setAdapter(adapter);
            DocumentListBinding binding = (DocumentListBinding) getBinding();
            binding.actionText.setOnClickListener(new DispatchClickListener(this, 11));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Passes the file to HintPrintDialog as JSON text from DocFileProvider.toJson, together with
     * bundle_change_to_print set to true. The dialog is then shown through
     * CommonUtils.showDialogOnce.
     */
    @Override
    public final void onDocSelected(DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        HintPrintDialog printDialog = new HintPrintDialog();
        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
        Pair[] pairArray = new Pair[2];
        String json = DocFileProvider.toJson(docFile);
        pairArray[0] = new Pair("docFileJson", json);
        pairArray[1] = new Pair("bundle_change_to_print", Boolean.TRUE);
        printDialog.setArguments(BundleKt.bundleOf(pairArray));
        CommonUtils.showDialogOnce(this, printDialog);
    }

    /**
     * Puts the DocFile object itself into the options dialog's arguments. bundleOf throws
     * IllegalArgumentException for values it cannot store, so DocFile must be Parcelable or
     * Serializable for this call to work.
     */
    @Override
    public final void onDocItemClick(DocFile docFile, int position) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        DocOptionsFragment optionsFragment = new DocOptionsFragment();
        optionsFragment.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile),
                new Pair("position_adapter", null)));
        CommonUtils.showDialogOnce(this, optionsFragment);
    }

    /**
     * The loading dialog appears only when isMultiSelectModeStarted is true. In both cases the
     * file is marked unselected and the row at position is rebound, so it redraws with that state.
     */
    @Override
    public final void onDocToggled(DocFile docFile, int position, boolean isMultiSelectModeStarted) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        if (isMultiSelectModeStarted) {
            DocLoadingDialog dialog = new DocLoadingDialog();
            dialog.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
            CommonUtils.showDialogOnce(this, dialog);
        }
        docFile.setSelected(false);
        RecyclerView.Adapter<?> adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * With an option chosen, the file goes straight to onOptionSelected. Without one, a toast is
     * shown and nothing else happens.
     */
    @Override
    public final void onFileSelected(DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        Option selectedOption = this.selectedOption;
        if (selectedOption != null) {
            onOptionSelected(selectedOption, docFile);
        } else {
            CommonUtils.showToast(this, 2131886603);
        }
    }

    /**
     * Hands the file to DocFileProvider.processPdf along with the fragment's loading dialog and an
     * OptionAction built from this fragment, the file and the option.
     */
    @Override
    public final void onOptionSelected(Option option, DocFile docFile) {
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
        DocFileProvider.processPdf(docFile, null, this.getDialogLoading(), new OptionAction(this, docFile, option, 0), 1);
    }

    @Override
    public final void onNameEntered(String enteredName) {
    }

    /**
     * Runs on the main thread, which it needs because it edits the adapter's list and notifies the
     * RecyclerView. Every list entry must be a WrapData holding a SavedKey. A null value makes
     * checkNotNull throw, and a value of another type makes the cast throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveFile(@NotNull RemoveFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        NativeAdAdapter adapter = this.adapter;
        if (adapter != null) {
            List adapterItems = adapter.items;
            Iterator iterator = adapterItems.iterator();
            Object targetItem;
            // Find the entry whose path matches the removed file.
            while (true) {
                if (!iterator.hasNext()) {
                    targetItem = null;
                    break;
                }
                targetItem = iterator.next();
                Object item = ((WrapData) targetItem).value;
                Intrinsics.checkNotNull(item);
                SavedKey key = (SavedKey) item;
                if (Intrinsics.areEqual(key.key, event.docFile.getFile())) {
                    break;
                }
            }

            // If nothing matched, targetItem is null and indexOf returns -1, so the event is
            // ignored. A null element in the list would already have thrown inside the loop.
            int targetPos = CollectionsKt.indexOf(adapterItems, targetItem);
            if (targetPos < 0) {
                return;
            }
            ImageListAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                List remainingItems = adapter2.items;
                // Example: with five rows and targetPos 2, removing the row leaves four. Rows 2
                // and 3 (count 4 - 2 = 2) are then marked changed, so the shifted rows rebind with
                // their new positions.
                remainingItems.remove(targetPos);
                adapter2.notifyItemRemoved(targetPos);
                adapter2.notifyItemRangeChanged(targetPos, remainingItems.size() - targetPos);
                NativeAdAdapter adapter3 = this.adapter;
                if (adapter3 != null) {
                    // The list is hidden and the empty layout shown only when the last row has
                    // gone. INVISIBLE keeps the list's space in the layout, unlike GONE.
                    if (adapter3.items.isEmpty()) {
                        ((DocumentListBinding) getBinding()).recyclerView.setVisibility(View.INVISIBLE);
                        ((DocumentListBinding) getBinding()).emptyLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Finds the row whose key equals the old file path, using the same scan and casts as
     * onRemoveFile, and renames that row in place. A path that is not in the list is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public final void onUpdateDocFile(@NotNull UpdateDocFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        NativeAdAdapter adapter = this.adapter;
        if (adapter != null) {
            List adapterItems = adapter.items;
            Iterator iterator = adapterItems.iterator();
            Object listItem;
            // Find the entry whose path matches the file before the update.
            while (true) {
                if (!iterator.hasNext()) {
                    listItem = null;
                    break;
                }
                listItem = iterator.next();
                Object item = ((WrapData) listItem).value;
                Intrinsics.checkNotNull(item);
                SavedKey key = (SavedKey) item;
                if (Intrinsics.areEqual(key.key, event.oldFile.getFile())) {
                    break;
                }
            }

            int index = CollectionsKt.indexOf(adapterItems, listItem);
            if (index < 0) {
                return;
            }
            ImageListAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                // checkNotNullParameter throws a NullPointerException for a null new path before
                // any row is touched.
                String newName = event.docFile.getFile();
                Intrinsics.checkNotNullParameter(newName, "filePath");
                // The path is rewritten on the existing SavedKey rather than by swapping in a new
                // entry, so the adapter's list keeps the same objects. notifyItemChanged then
                // rebinds just this row.
                Object item = ((WrapData) adapter2.items.get(index)).value;
                SavedKey key = (SavedKey) item;
                if (key != null) {
                    key.key = newName;
                }
                adapter2.notifyItemChanged(index);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * getViewLifecycleOwner throws IllegalStateException when no view exists, so this must run
     * after the view is created. The observer is tied to the view's lifecycle rather than the
     * fragment's. Reading viewModel.getValue creates the view model on first use.
     */
    @Override
    public final void setupViews() {
        DocumentViewModel vm = (DocumentViewModel2) this.viewModel.getValue();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        UiActionHandler stateChanged = new UiActionHandler(this, 4);
        FunctionObserverAdapter observer = new FunctionObserverAdapter(stateChanged, 2);
        vm.state.observe(viewLifecycleOwner, observer);
    }
}
