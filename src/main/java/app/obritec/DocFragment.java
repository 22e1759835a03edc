/*
 * Lists the favourite documents in DocFileProvider.favoriteFiles and keeps that list current.
 * refresh rebuilds the header, empty state, storage panel and rows from the list, and runs on
 * first fill, on resume, after a finished scan, and on favourite or multi-file events. A single
 * removal or an updated file instead patches the adapter in place. Button and row callbacks go
 * through ResultHandler9 and DocFragmentAction, which call back into this fragment's adapter and
 * refresh. refresh needs the adapter that restoreState builds, so restoreState must run before any
 * of them.
 */
package app.obritec;

import app.documents.HintPrintDialog;
import app.docaction.OptionAction;
import app.dialog.DocOptionsFragment;
import app.dialog.DocLoadingDialog;
import app.intent.IntentFactory;
import androidx.fragment.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.R;
import app.binding2.ShimmerBinding;
import app.dialog.FileActionCallback;
import app.docs.DocFileAdapter;
import app.docs2.DocFileProvider;
import app.doclist.DocFileActionHandler;
import app.documents.DocFileActionListener;
import app.documents.DocFileCheckListener;
import app.event.FileLoadStateEvent;
import app.event.RemoveFileEvent;
import app.event.RemoveMultipleFilesEvent;
import app.event.UpdateDocFileEvent;
import app.event.UpdateFavEvent;
import app.util.AppUtils;
import app.util2.CommonUtils;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Option;
import com.torvozo.ui.home.MainDocActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import prefs.PrefsViewModel;
import androidx.core.os.BundleKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Page 2 of the home screen: the favourite documents (DocFileProvider.favoriteFiles), with the
 * same header, empty state, storage-access panel and per-file sheets as the pinned page of page
 * 1. Its page index in the shared selected-tab value (errorLive) is 2.
 */
public final class DocFragment extends Hilt_DocFragment<ShimmerBinding> implements FileActionCallback, DocFileCheckListener, DocFileActionListener {
    /**
     * Set once the native ad of this page has been handled (delayedPromptContinuation).
     */
    public boolean pending;
    /**
     * Created in restoreState; refresh, the event handlers and the row callbacks all write into
     * it.
     */
    public DocFileAdapter docFileAdapter;
    /**
     * Nothing in this class assigns it; while it is null, onFileSelected shows a toast instead of
     * running an option.
     */
    public Option selectedOption;
    /**
     * Resolved on first use, so the fragment must be attached by then; the cast assumes the host
     * is MainDocActivity.
     */
    public final Lazy mainActivity = LazyKt.lazy((Function0) () -> (MainDocActivity) requireActivity());

    /**
     * Shared with the host activity, like the other home pages.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PrefsViewModel.class),
            (Function0) () -> requireActivity().getViewModelStore(),
            (Function0) () -> requireActivity().getDefaultViewModelCreationExtras(),
            (Function0) () -> requireActivity().getDefaultViewModelProviderFactory());

    /**
     * The activity-scoped PrefsViewModel, the source of loadingLive and errorLive below.
     */
    public final PrefsViewModel getViewModel() {
        return (PrefsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final Object inflateBinding() {
        return ShimmerBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void observeData() {
        // Kinds 3, 4, 5 and 1: storage access, premium, settings and search, as on the pinned page.
        com.bumptech.glide.AppHelpers.onClick(((ShimmerBinding) getBinding()).captionText, new ResultHandler9(this, 3));
        com.bumptech.glide.AppHelpers.onClick(((ShimmerBinding) getBinding()).thumbFrame, new ResultHandler9(this, 4));
        com.bumptech.glide.AppHelpers.onClick(((ShimmerBinding) getBinding()).imageFrame, new ResultHandler9(this, 5));
        com.bumptech.glide.AppHelpers.onClick(((ShimmerBinding) getBinding()).btnSearch, new ResultHandler9(this, 1));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // The shared header's title is hidden, and the page names itself through the view looked
        // up by id on the next line.
        com.bumptech.glide.AppHelpers.gone(((ShimmerBinding) getBinding()).titleText);
        TextView pageTitle = getBinding().getRoot().findViewById(2131363567);
        pageTitle.setText(R.string.home_favorites);
        // The adapter must exist before refresh runs. A row's "select" button does nothing here;
        // "more" opens the file's sheet and a long press takes the file out of the favourites.
        this.docFileAdapter = new DocFileAdapter(new DocFileActionHandler(2), new DocFragmentAction(this, 0), new DocFragmentAction(this, 1), new ResultHandler9(this, 2));
        ((ShimmerBinding) getBinding()).recyclerView.setAdapter(this.docFileAdapter);
        // First fill, with whatever favourites DocFileProvider holds at this moment.
        refresh();
    }

    @Override
    public final void setupViews() {
        // errorLive carries the selected page index; each change runs ResultHandler9 kind 0 with
        // that index.
        LiveData errorLive = getViewModel().errorLive;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        errorLive.observe(viewLifecycleOwner, value -> new ResultHandler9(this, 0).invoke(value));
    }

    @Override
    public final boolean requiresEventBus() {
        return true;
    }

    /**
     * Shows the favourites as DocFileProvider holds them now, with the count, the empty state and
     * the storage-access panel.
     */
    public final void refresh() {
        // The icon follows loadingLive: focus_on only when the value is exactly TRUE, so both null
        // and false show focus_off.
        if (Intrinsics.areEqual(getViewModel().loadingLive.getValue(), (Object) Boolean.TRUE)) {
            ((ShimmerBinding) getBinding()).thumbImage.setImageResource(R.drawable.focus_on);
        } else {
            ((ShimmerBinding) getBinding()).thumbImage.setImageResource(R.drawable.focus_off);
        }
        // The list object from DocFileProvider goes straight to the adapter; its size drives the
        // empty card and the count, so 3 favourites show "3 " followed by the files string.
        ArrayList arrayList = DocFileProvider.favoriteFiles;
        if (arrayList.size() == 0) {
            com.bumptech.glide.AppHelpers.visible(((ShimmerBinding) getBinding()).cardLayout);
        } else {
            com.bumptech.glide.AppHelpers.gone(((ShimmerBinding) getBinding()).cardLayout);
        }
        // The storage-access panel shows only while the host reports no storage permission.
        if (!((MainDocActivity) this.mainActivity.getValue()).hasStoragePermission()) {
            com.bumptech.glide.AppHelpers.visible(((ShimmerBinding) getBinding()).buttonRow);
        } else {
            com.bumptech.glide.AppHelpers.gone(((ShimmerBinding) getBinding()).buttonRow);
        }
        ((ShimmerBinding) getBinding()).subtitleText.setText(arrayList.size() + " " + getString(R.string.files));
        this.docFileAdapter.setItems(arrayList);
    }

    /**
     * Sticky, so a scan state posted before this page registered is still delivered once it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onLoad(@NotNull FileLoadStateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A finished scan (state 2) has rebuilt the favourites list.
        if (event.state == 2) {
            refresh();
        }
    }

    /**
     * Any favourite change rebuilds the whole page from DocFileProvider.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateFav(@NotNull UpdateFavEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveFile(@NotNull RemoveFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A single removal is patched into the adapter rather than refreshed, so the count is
        // taken from the adapter's items, not from favoriteFiles.
        this.docFileAdapter.remove(event.docFile);
        ((ShimmerBinding) getBinding()).subtitleText.setText(this.docFileAdapter.items.size() + " " + getString(R.string.files));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveMutilFile(@NotNull RemoveMultipleFilesEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Several removals at once rebuild the whole page instead.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDocFile(@NotNull UpdateDocFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The changed file takes its old entry's place in the adapter; the header count is not
        // touched here.
        this.docFileAdapter.replace(event.oldFile, event.docFile);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context requireContext = requireContext();
        // Favourites change on the other pages too, so the list is read again whenever this page
        // comes back; search shows only with storage access.
        if (!AppUtils.hasStoragePermissions(requireContext)) {
            FrameLayout frameLayout = ((ShimmerBinding) getBinding()).btnSearch;
            com.bumptech.glide.AppHelpers.gone(frameLayout);
        } else {
            FrameLayout frameLayout2 = ((ShimmerBinding) getBinding()).btnSearch;
            com.bumptech.glide.AppHelpers.visible(frameLayout2);
        }
        refresh();
    }

    @Override
    public final void onDocSelected(@NotNull DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        // The file reaches this dialog as JSON from DocFileProvider.toJson, while the sheets
        // opened below receive the DocFile object itself.
        HintPrintDialog instance = new HintPrintDialog();
        instance.setArguments(BundleKt.bundleOf(new Pair("docFileJson", DocFileProvider.toJson(docFile)), new Pair("bundle_change_to_print", Boolean.TRUE)));
        CommonUtils.showDialogOnce(this, instance);
    }

    @Override
    public final void onDocItemClick(@NotNull DocFile docFile, int i) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        DocOptionsFragment instance = new DocOptionsFragment();
        instance.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile), new Pair("position_adapter", Integer.valueOf(i))));
        CommonUtils.showDialogOnce(this, instance);
    }

    @Override
    public final void onDocToggled(@NotNull DocFile docFile, int i, boolean isAdded) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        // Only an added toggle opens DocLoadingDialog; in both cases the row is unselected and
        // redrawn at position i.
        if (isAdded) {
            DocLoadingDialog dialog = new DocLoadingDialog();
            dialog.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
            CommonUtils.showDialogOnce(this, dialog);
        }
        // Clears any selected mark on the row, such as the one DocFragmentAction kind 0 sets
        // before its sheet opens.
        docFile.setSelected(false);
        this.docFileAdapter.notifyItemChanged(i);
    }

    @Override
    public final void onNameEntered(String str) {
    }

    /**
     * A file taken out of the favourites leaves this list at once.
     */
    @Override
    public final void onChecked(@NotNull DocFile docFile, boolean isChecked) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        if (!isChecked) {
            this.docFileAdapter.remove(docFile);
        }
    }

    @Override
    public final void onFileSelected(@NotNull DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        // Runs the remembered option on the file; without one, the user is asked to pick an option
        // first.
        Option option = this.selectedOption;
        if (option != null) {
            onOptionSelected(option, docFile);
        } else {
            CommonUtils.showToast(this, R.string.select_your_option);
        }
    }

    @Override
    public final void onOptionSelected(@NotNull Option option, @NotNull DocFile docFile) {
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        // OptionAction kind 6 is this page's flow (rename, or the tool screens of the option).
        DocFileProvider.processPdf(docFile, null, getDialogLoading(), new OptionAction(this, docFile, option, 6), 1);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving the screen cancels any running DocFileProvider scan; onResume reads the list
        // again on return.
        DocFileProvider.cancelScan();
    }
}
