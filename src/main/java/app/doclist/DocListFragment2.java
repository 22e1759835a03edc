/*
 * Shows one page of a document list in a RecyclerView. The "bundle_page" argument picks which of
 * the parent's shared FileListViewModel lists the page uses. restoreState reads that argument and
 * builds the DocFileAdapter, so it must run before loadDocs and before any event handler, each of
 * which throws while the adapter is unset. loadDocs points docFiles at the chosen list, refreshes
 * the empty, count and permission views through updateUi, and hands the search text and list to
 * the adapter. Event-bus handlers patch or remove items in place, and item actions open dialogs
 * through CommonUtils.showDialogOnce.
 */
package app.doclist;


import app.documents.HintPrintDialog;
import app.docaction.OptionAction;
import app.dialog.DocOptionsFragment;
import app.dialog.DocLoadingDialog;
import app.intent.IntentFactory;
import androidx.fragment.app.DialogFragment;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppHelpers;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Option;
import com.torvozo.ui.home.MainDocActivity;

import app.binding2.DocListBinding;
import app.dialog.FileActionCallback;
import app.docs.DocFileAdapter;
import app.docs2.DocFileProvider;
import app.documents.DocFileActionListener;
import app.event.RemoveFileEvent;
import app.event.RemoveMultipleFilesEvent;
import app.event.UpdateDocFileEvent;
import app.event.UpdateFavEvent;
import app.scanresult.ObserverWrapper;
import app.storage.AppPreferences;
import app.ui2.BaseBindingAdapter;
import app.ui2.LoadingViewModel;
import app.util2.CommonUtils;
import prefs.PrefsViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * Serves as both the file-action callback and the item-action listener, so dialogs and the adapter
 * call back into the same instance whose docFiles, adapter and selectedOption they share.
 */
public final class DocListFragment2 extends HiltInjectedFragment<DocListBinding>
        implements FileActionCallback, DocFileActionListener {

    /**
     * Nothing is resolved at construction; the view model is looked up on the first getViewModel
     * call, and requireParentFragment throws at that point if the fragment is not nested in a
     * parent.
     */
    public final Lazy viewModel;
    public final Lazy sharedViewModel;
    public DocFileAdapter adapter;
    /**
     * Stays empty until restoreState runs; while empty, loadDocs keeps the current docFiles and
     * updateUi builds its message with an empty page name.
     */
    public String pageType = "";
    /**
     * After loadDocs this is the same list object the view model holds, not a copy, so the
     * removals in onRemoveFile and onRemoveMutilFile also change the view model's list.
     */
    public ArrayList<DocFile> docFiles = new ArrayList<>();
    /**
     * Set from the first loaded item; an empty list leaves the previous value in place.
     */
    public File currentFile;
    /**
     * When null, onFileSelected shows a toast instead of running an option.
     */
    public Option selectedOption;

    /**
     * Casts the host activity on first use, so a host that is not a MainDocActivity fails with a
     * ClassCastException when updateUi first reads it.
     */
    public final Lazy mainActivityLazy = LazyKt.lazy((Function0) () -> (MainDocActivity) requireActivity());
    public final boolean allowSelection = true;
    /**
     * Filled by HiltInjectedFragment.injectOnce during onAttach.
     */
    public AppPreferences prefs;

    public DocListFragment2() {
        super();

        // The list view model belongs to the parent DocListFragment, so every type page shares it.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(FileListViewModel.class),
                (Function0) () -> requireParentFragment().getViewModelStore(),
                (Function0) () -> requireParentFragment().getDefaultViewModelCreationExtras(),
                (Function0) () -> requireParentFragment().getDefaultViewModelProviderFactory());
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(PrefsViewModel.class),
                new ActivityFactoryProvider(this, 0),
                new ActivityFactoryProvider(this, 1),
                new ActivityFactoryProvider(this, 2));
    }

    /**
     * The name is ignored here.
     */
    @Override
    public final void onNameEntered(String name) {
    }

    public final PrefsViewModel getSharedViewModel() {
        return (PrefsViewModel) this.sharedViewModel.getValue();
    }

    public final FileListViewModel getViewModel() {
        return (FileListViewModel) this.viewModel.getValue();
    }

    /**
     * allowSelection is a final true, so this always answers true.
     */
    @Override
    public final boolean requiresEventBus() {
        return this.allowSelection;
    }

    /**
     * Reuses the remembered option for the chosen file; with no option set, it only shows a toast
     * built from a string resource.
     */
    @Override
    public final void onFileSelected(@NotNull DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        Option option = this.selectedOption;
        if (option != null) {
            this.onOptionSelected(option, docFile);
        } else {
            CommonUtils.showToast(this, 2131886603);
        }
    }

    /**
     * The options dialog receives both the file and its adapter position, under "arg_doc_file" and
     * "position_adapter", so it can act on the right row.
     */
    @Override
    public final void onDocItemClick(@NotNull DocFile docFile, int position) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");

        Pair[] pairs = new Pair[2];
        Integer positionValue = position;
        DocOptionsFragment newInstance = new DocOptionsFragment();
        pairs[0] = new Pair("arg_doc_file", docFile);
        pairs[1] = new Pair("position_adapter", positionValue);

        Bundle args = BundleKt.bundleOf(pairs);
        newInstance.setArguments(args);

        CommonUtils.showDialogOnce(this, newInstance);
    }

    /**
     * A checked toggle opens a loading dialog for the file; in either case the file's selected
     * flag is then cleared and only that row is redrawn, so the toggle itself never leaves the
     * item marked.
     */
    @Override
    public final void onDocToggled(@NotNull DocFile docFile, int position, boolean isChecked) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        if (isChecked) {
            DocLoadingDialog newInstance = new DocLoadingDialog();
            Bundle args = BundleKt.bundleOf(new Pair[] { new Pair("arg_doc_file", docFile) });
            newInstance.setArguments(args);
            CommonUtils.showDialogOnce(this, newInstance);
        }

        docFile.setSelected(false);

        // Throws until restoreState has created the adapter; the same guard is repeated before
        // every adapter use in this class.
        RecyclerView.Adapter adapterSafe = this.adapter;
        if (adapterSafe == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }

        adapterSafe.notifyItemChanged(position);
    }

    /**
     * The print-hint dialog gets the file as JSON from DocFileProvider.toJson instead of the
     * object itself, plus a true "bundle_change_to_print" flag.
     */
    @Override
    public final void onDocSelected(@NotNull DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        HintPrintDialog newInstance = new HintPrintDialog();
        Bundle args = BundleKt.bundleOf(new Pair[] {
                new Pair("docFileJson", DocFileProvider.toJson(docFile)),
                new Pair("bundle_change_to_print", Boolean.TRUE) });
        newInstance.setArguments(args);

        CommonUtils.showDialogOnce(this, newInstance);
    }

    /**
     * Refreshes the empty-state layout, its image and text, the item count and the permission
     * banner from docFiles, the shared ads flag and the activity's storage permission.
     */
    public final void updateUi() {
        String message;
        if (this.docFiles.size() == 0) {
            AppHelpers.visible(((DocListBinding) this.getBinding()).emptyLayout);
        } else {
            AppHelpers.gone(((DocListBinding) this.getBinding()).emptyLayout);
        }

        String currentPage;

        // The value is null before the first emission; areEqual against TRUE treats null as false,
        // so that case takes the page-specific branch.
        Object adsEnabled = getSharedViewModel().adsEnabledLive.getValue();
        if (Intrinsics.areEqual(adsEnabled, Boolean.TRUE)) {
            ((DocListBinding) this.getBinding()).imgNotFound.setImageResource(2131230987);
            message = this.getString(2131886558);
            ((DocListBinding) this.getBinding()).txtDescNotFound.setText(message);
        } else {
            ((DocListBinding) this.getBinding()).imgNotFound.setImageResource(2131230972);
            currentPage = this.pageType;

            String pageName;
            // pageType cannot be null here because restoreState rejects a null argument, which a
            // string switch would otherwise throw on. PAGE_ALL, PAGE_HWP, PAGE_SCREEN_SHOOT and
            // any other value get an empty name.
            switch (currentPage) {
                case "PAGE_EXCEL":
                    pageName = this.getString(2131886289);
                    break;
                case "PAGE_WORD":
                    pageName = this.getString(2131887365);
                    break;
                case "PAGE_POWERPOINT":
                    pageName = this.getString(2131886645);
                    break;
                case "PAGE_PDF":
                    pageName = this.getString(2131886610);
                    break;
                case "PAGE_TXT":
                    pageName = this.getString(2131887312);
                    break;
                default:
                    pageName = "";
            }

            Intrinsics.checkNotNull(pageName);
            // The page name is substituted into a format string, so an unmatched page still gets
            // the template text with an empty name.
            message = this.getString(2131886555, new Object[] { pageName });
            ((DocListBinding) this.getBinding()).txtDescNotFound.setText(message);
        }

        // With three files the text is "3 " followed by the count-label string.
        String countText = this.docFiles.size() + " " + this.getString(2131886319);
        ((DocListBinding) this.getBinding()).txtCount.setText(countText);
        MainDocActivity activity = ((MainDocActivity) mainActivityLazy.getValue());
        // The banner is shown only while the activity reports no storage permission, and it is
        // re-checked on every refresh.
        if (!activity.hasStoragePermission()) {
            AppHelpers.visible(((DocListBinding) this.getBinding()).permissionLayout);
        } else {
            AppHelpers.gone(((DocListBinding) this.getBinding()).permissionLayout);
        }

    }

    @Override
    public final Object inflateBinding() {
        // Inflated with no parent and without attaching; the root is later cast to
        // ConstraintLayout for the binding.
        View view = this.getLayoutInflater().inflate(2131558521, null, false);
        // Holds the ID currently being looked up, so after any failed lookup the exception below
        // names exactly the view that was missing.
        int id;

        id = 2131362004;
        // Each child is required: a null result skips every later lookup and falls through to the
        // exception.
        AppCompatImageView iconButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362004);
        if (iconButton != null) {
            id = 2131362024;
            TextView textButton = (TextView) ViewBindings.findChildViewById(view, 2131362024);
            if (textButton != null) {
                id = 2131362049;
                TextView textAction = (TextView) ViewBindings.findChildViewById(view, 2131362049);
                if (textAction != null) {
                    id = 2131362099;
                    AppCompatImageView iconAction = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362099);
                    if (iconAction != null) {
                        id = 2131362224;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362224);
                        if (contentLayout != null) {
                            id = 2131362228;
                            ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362228);
                            if (innerLayout != null) {
                                id = 2131362521;
                                AppCompatImageView imgNotFound = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362521);
                                if (imgNotFound != null) {
                                    id = 2131362569;
                                    RoundedImageView roundedImage = (RoundedImageView) ViewBindings.findChildViewById(view, 2131362569);
                                    if (roundedImage != null) {
                                        id = 2131362781;
                                        LinearLayoutCompat permissionLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, 2131362781);
                                        if (permissionLayout != null) {
                                            id = 2131363071;
                                            ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings
                                                    .findChildViewById(view, 2131363071);
                                            if (emptyLayout != null) {
                                                id = 2131363197;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363197);
                                                if (recyclerView != null) {
                                                    id = 2131363656;
                                                    TextView txtCount = (TextView) ViewBindings.findChildViewById(view, 2131363656);
                                                    if (txtCount != null) {
                                                        id = 2131363665;
                                                        TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, 2131363665);
                                                        if (secondaryText != null) {
                                                            id = 2131363703;
                                                            TextView txt_desc_not_found = (TextView) ViewBindings
                                                                    .findChildViewById(view, 2131363703);
                                                            if (txt_desc_not_found != null) {
                                                                id = 2131363727;
                                                                TextView textLink = (TextView) ViewBindings
                                                                        .findChildViewById(view, 2131363727);
                                                                if (textLink != null) {
                                                                    // innerLayout and roundedImage are looked up but not
                                                                    // passed to the binding; their absence still makes
                                                                    // inflation fail.
                                                                    DocListBinding binding = new DocListBinding(
                                                                            (ConstraintLayout) view, iconButton,
                                                                            textButton, textAction, iconAction,
                                                                            contentLayout, imgNotFound,
                                                                            permissionLayout, emptyLayout,
                                                                            recyclerView, txtCount, secondaryText,
                                                                            txt_desc_not_found, textLink);
                                                                    return binding;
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
                }
            }
        }

        // Turns the last attempted numeric ID into its resource name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Despite its name, this method also creates the adapter and attaches it to the RecyclerView.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        BaseBundle arguments = this.getArguments();
        String page;
        if (arguments != null) {
            page = arguments.getString("bundle_page");
        } else {
            page = null;
        }

        // A missing arguments bundle or "bundle_page" key stops here with a NullPointerException,
        // before any adapter exists.
        Intrinsics.checkNotNull(page);
        this.pageType = page;
        // A new adapter replaces any earlier one on each call, and the RecyclerView is pointed at
        // it right after.
        this.adapter = new DocFileAdapter(new DocItemUpdater(this, 0), new DocItemUpdater(this, 1),
                new DocFileActionHandler(0), new DocViewStateHandler(this, 3));

        RecyclerView recyclerView = ((DocListBinding) this.getBinding()).recyclerView;

        DocFileAdapter adapterSafe = this.adapter;
        if (adapterSafe == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }

        recyclerView.setAdapter(adapterSafe);
    }

    /**
     * Uses two styles of click wiring: plain setOnClickListener with DocClickHandler for the
     * action text and icon, and AppHelpers.onClick with DocViewStateHandler for the button text,
     * button icon and link.
     */
    @Override
    public final void setupViews() {
        DocListBinding binding = (DocListBinding) this.getBinding();
        DocClickHandler actionClickHandler = new DocClickHandler(this, 0);
        binding.textAction.setOnClickListener(actionClickHandler);

        AppHelpers.onClick(((DocListBinding) this.getBinding()).textButton, new DocViewStateHandler(this, 4));
        AppHelpers.onClick(((DocListBinding) this.getBinding()).iconButton, new DocViewStateHandler(this, 5));

        binding = (DocListBinding) this.getBinding();
        DocClickHandler iconClickHandler = new DocClickHandler(this, 1);
        binding.iconAction.setOnClickListener(iconClickHandler);

        AppHelpers.onClick(((DocListBinding) this.getBinding()).textLink, new DocViewStateHandler(this, 6));
    }

    /**
     * Observes four LiveData sources with this fragment as lifecycle owner, each through an
     * ObserverWrapper and its own DocViewStateHandler index. Each call adds new observers and
     * another scroll listener.
     */
    @Override
    public final void observeData() {
        LoadingViewModel loadingViewModel = this.getViewModel();
        DocViewStateHandler loadingHandler = new DocViewStateHandler(this, 7);
        loadingViewModel.isLoading.observe(this, new ObserverWrapper(loadingHandler, 3));

        LiveData selectionMode = this.getViewModel().selectionMode;
        DocViewStateHandler selectionHandler = new DocViewStateHandler(this, 0);
        selectionMode.observe(this, new ObserverWrapper(selectionHandler, 3));

        LiveData premiumLive = this.getSharedViewModel().premiumLive;
        DocViewStateHandler premiumHandler = new DocViewStateHandler(this, 1);
        premiumLive.observe(this, new ObserverWrapper(premiumHandler, 3));

        LiveData themeLive = this.getSharedViewModel().themeLive;
        DocViewStateHandler themeHandler = new DocViewStateHandler(this, 2);
        themeLive.observe(this, new ObserverWrapper(themeHandler, 3));

        DocListBinding binding = (DocListBinding) this.getBinding();
        binding.recyclerView.addOnScrollListener(new ScrollTopListener(this));
    }

    /**
     * Runs on the main thread; the adapter refreshes the matching item in place without reloading
     * the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateFav(@NotNull UpdateFavEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DocFileAdapter adapterSafe = this.adapter;
        if (adapterSafe == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
        adapterSafe.updateItem(event.docFile);
    }

    /**
     * Any running DocFileProvider scan is cancelled each time the fragment stops, not only when it
     * is destroyed.
     */
    @Override
    public final void onStop() {
        super.onStop();
        DocFileProvider.cancelScan();
    }

    /**
     * The adapter swaps the old entry for the updated one; docFiles itself is not touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDocFile(@NotNull UpdateDocFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DocFileAdapter adapterSafe = this.adapter;
        if (adapterSafe == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
        adapterSafe.replace(event.oldFile, event.docFile);
    }

    /**
     * The actual work happens in DocFileProvider.processPdf, with this fragment's loading dialog
     * shown; the OptionAction built from this fragment, the file and the option is passed along to
     * it.
     */
    @Override
    public final void onOptionSelected(@NotNull Option option, @NotNull DocFile docFile) {
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        DocFileProvider.processPdf(docFile, null, this.getDialogLoading(),
                new OptionAction(this, docFile, option, 4), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveMutilFile(@NotNull RemoveMultipleFilesEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The selection is read from the adapter's items, not from docFiles.
        BaseBindingAdapter adapterSafe = this.adapter;
        if (adapterSafe == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }

        // Selected items are gathered into a separate list before anything is removed, so docFiles
        // is never changed while the adapter's items are being iterated.
        ArrayList<DocFile> selectedFiles = new ArrayList<>();

        for (DocFile docFile : (List<DocFile>) adapterSafe.items) {
            if (docFile.isSelected()) {
                selectedFiles.add(docFile);
            }
        }

        for (DocFile docFile : selectedFiles) {
            // ArrayList.remove drops only the first equal element, so a duplicated entry leaves
            // one copy behind.
            this.docFiles.remove(docFile);
        }

        // Because docFiles is the view model's own list, reloading keeps the removed items out and
        // rebuilds the adapter and counts.
        this.loadDocs();
    }

    /**
     * Removes one file from both the adapter and docFiles, then refreshes the count and empty
     * state without a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveFile(@NotNull RemoveFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DocFileAdapter adapterSafe = this.adapter;
        if (adapterSafe == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
        DocFile removedFile = event.docFile;
        adapterSafe.remove(removedFile);
        this.docFiles.remove(removedFile);
        this.updateUi();
    }

    /**
     * Each known page type reads a different list from the shared view model, for example
     * PAGE_WORD takes selectedFiles; any other value, including the initial empty string, keeps
     * the current docFiles.
     */
    public final void loadDocs() {
        switch (pageType) {
            case "PAGE_ALL":
                this.docFiles = getViewModel().files;
                break;
            case "PAGE_PDF":
                this.docFiles = getViewModel().filteredFiles;
                break;
            case "PAGE_WORD":
                this.docFiles = getViewModel().selectedFiles;
                break;
            case "PAGE_EXCEL":
                this.docFiles = getViewModel().favoriteFiles;
                break;
            case "PAGE_POWERPOINT":
                this.docFiles = getViewModel().recentFiles;
                break;
            case "PAGE_HWP":
                this.docFiles = getViewModel().pageKeys;
                break;
            case "PAGE_TXT":
                this.docFiles = getViewModel().pendingFiles;
                break;
            case "PAGE_SCREEN_SHOOT":
                this.docFiles = getViewModel().screenshotFiles;
                break;
        }

        // Runs before the adapter check, so the empty state and count always reflect the new list
        // even if the adapter is missing.
        this.updateUi();

        Intrinsics.checkNotNullParameter(this.docFiles, "<this>");
        // Only the first entry sets currentFile; for an empty list it stays unchanged.
        Object firstItem = this.docFiles.isEmpty() ? null : this.docFiles.get(0);
        DocFile firstFile = (DocFile) firstItem;
        if (firstFile != null) {
            this.currentFile = new File(firstFile.getFile());
        }

        DocFileAdapter adapterSafe = this.adapter;
        if (adapterSafe == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }

        // The current search text is copied into the adapter before setItems, so the new items
        // arrive with the query already in place.
        String query = getViewModel().filter.getTextSearch();
        adapterSafe.query = query;
        BaseBindingAdapter itemsAdapter = this.adapter;
        if (itemsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }

        itemsAdapter.setItems(this.docFiles);
    }
}
