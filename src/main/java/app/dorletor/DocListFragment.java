/*
 * Shows the pinned document list held by DocFileProvider, with a file count, an empty placeholder
 * and a permission row, and keeps it in sync through EventBus events and an activity-scoped
 * PrefsViewModel. restoreState builds the DocFileAdapter with callbacks from DocFileAction and
 * ClickHandler, then calls refreshDocList, which rebuilds the header and the adapter contents.
 * Most events either call refreshDocList again or patch the adapter in place. Every method that
 * reads docFileAdapter needs restoreState to have run first; otherwise the Kotlin lateinit error
 * for adapterDocFile is thrown. Dialogs opened from the list report back through the callback and
 * listener methods here.
 */
package app.dorletor;

import app.documents.HintPrintDialog;
import app.docaction.OptionAction;
import app.dialog.DocOptionsFragment;
import app.dialog.DocLoadingDialog;
import app.intent.IntentFactory;
import androidx.fragment.app.DialogFragment;
import kotlin.Lazy;
import kotlin.LazyKt;

import ads.AdSlotType;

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
import app.event.UpdateRecentEvent;
import app.ui2.BaseBindingAdapter;
import app.util.AppUtils;
import app.util2.CommonUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.torvozo.R;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Option;
import com.torvozo.ui.home.MainDocActivity;

import java.util.ArrayList;


import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import prefs.PrefsViewModel;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Implements the file-action, check and doc-action listener interfaces so that dialogs and the
 * adapter can call back into this fragment.
 */
public final class DocListFragment extends HiltBaseFragment<ShimmerBinding> implements FileActionCallback, DocFileCheckListener, DocFileActionListener {
    public boolean pending;
    /**
     * Assigned only in restoreState; each access path throws the adapterDocFile lateinit error
     * while it is still null.
     */
    public DocFileAdapter docFileAdapter;
    /**
     * Always true, so requiresEventBus always asks the base class to register this fragment with
     * EventBus.
     */
    public final boolean tabEnabled = true;
    /**
     * Casts the host activity on first access; the cast fails if the host is any activity other
     * than MainDocActivity.
     */
    public final Lazy mainActivity = LazyKt.lazy((Function0) () -> (MainDocActivity) requireActivity());

    /**
     * The three ActivityStoreProvider kinds supply the activity's store, extras and factory, so
     * this PrefsViewModel is the activity's instance rather than one owned by this fragment.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PrefsViewModel.class), new ActivityStoreProvider(this, 0), new ActivityStoreProvider(this, 1), new ActivityStoreProvider(this, 2));
    /**
     * Option used by onFileSelected; while it is null, picking a file only shows a toast.
     */
    public Option selectedOption;

    @Override
    public final Object inflateBinding() {
        return ShimmerBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void observeData() {
        // Despite its name, observeData only attaches click listeners: ClickHandler kinds 3, 4 and
        // 5 go on the header views and kind 1 on the search button. The LiveData observer is set
        // up in setupViews.
        com.bumptech.glide.AppHelpers.onClick(((ShimmerBinding) getBinding()).captionText, new ClickHandler(this, 3));
        com.bumptech.glide.AppHelpers.onClick(((ShimmerBinding) getBinding()).thumbFrame, new ClickHandler(this, 4));
        com.bumptech.glide.AppHelpers.onClick(((ShimmerBinding) getBinding()).imageFrame, new ClickHandler(this, 5));
        com.bumptech.glide.AppHelpers.onClick(((ShimmerBinding) getBinding()).btnSearch, new ClickHandler(this, 1));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // Both header texts start hidden; refreshDocList later sets subtitleText's count but never
        // changes its visibility.
        com.bumptech.glide.AppHelpers.gone(((ShimmerBinding) getBinding()).subtitleText);
        com.bumptech.glide.AppHelpers.gone(((ShimmerBinding) getBinding()).titleText);
        // The adapter must exist before refreshDocList runs on the next line, because that method
        // dereferences it.
        this.docFileAdapter = new DocFileAdapter(new DocFileActionHandler(2), new DocFileAction(this, 0), new DocFileAction(this, 1), new ClickHandler(this, 2));
        ((ShimmerBinding) getBinding()).recyclerView.setAdapter(this.docFileAdapter);
        refreshDocList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void add(@NotNull AdSlotType event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Reloads only while the view model counter is zero; at any other value the ad slot event
        // is ignored.
        if (((PrefsViewModel) this.viewModel.getValue()).counter == 0) {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            // Posting defers the refresh to a later main-thread message instead of running it
            // inside the event dispatch.
            handler.post(this::refreshDocList);
        }
    }

    @Override
    public final void onDocSelected(@NotNull DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        HintPrintDialog instance = new HintPrintDialog();
        Pair[] pairsFor1 = new Pair[2];
        // The file travels as JSON from DocFileProvider.toJson under docFileJson, with
        // bundle_change_to_print set to true.
        pairsFor1[0] = new Pair("docFileJson", DocFileProvider.toJson(docFile));
        pairsFor1[1] = new Pair("bundle_change_to_print", Boolean.TRUE);
        instance.setArguments(BundleKt.bundleOf(pairsFor1));
        CommonUtils.showDialogOnce(this, instance);
    }

    @Override
    public final void onDocItemClick(@NotNull DocFile docFile, int i) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        DocOptionsFragment instance = new DocOptionsFragment();
        // The keys arg_doc_file and position_adapter must match what DocOptionsFragment reads.
        instance.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile), new Pair("position_adapter", Integer.valueOf(i))));
        CommonUtils.showDialogOnce(this, instance);
    }

    @Override
    public final void onDocToggled(@NotNull DocFile docFile, int i, boolean isAdded) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        // Only an added file opens the loading dialog; in both cases the selection set by
        // DocFileAction kind 0 is cleared and that row is redrawn.
        if (isAdded) {
            DocLoadingDialog dialog = new DocLoadingDialog();
            dialog.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
            CommonUtils.showDialogOnce(this, dialog);
        }
        docFile.setSelected(false);
        DocFileAdapter docFileAdapter = this.docFileAdapter;
        if (docFileAdapter != null) {
            docFileAdapter.notifyItemChanged(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
    }

    @Override
    public final void onNameEntered(String str) {
    }

    @Override
    public final void onChecked(@NotNull DocFile docFile, boolean isChecked) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        // Unchecking removes the file from the adapter; checking does nothing here.
        if (!isChecked) {
            DocFileAdapter docFileAdapter = this.docFileAdapter;
            if (docFileAdapter != null) {
                docFileAdapter.remove(docFile);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                throw null;
            }
        }
    }

    @Override
    public final void onFileSelected(@NotNull DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        Option option = this.selectedOption;
        // With no stored option the file is not processed, and select_your_option is toasted
        // instead.
        if (option != null) {
            onOptionSelected(option, docFile);
        }
        else CommonUtils.showToast(this, R.string.select_your_option);
    }

    @Override
    public final void onOptionSelected(@NotNull Option option, @NotNull DocFile docFile) {
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        // processPdf shows getDialogLoading while it runs; OptionAction kind 7 is built with this
        // fragment, the file and the option.
        DocFileProvider.processPdf(docFile, null, getDialogLoading(), new OptionAction(this, docFile, option, 7), 1);
    }

    @Override
    public final boolean requiresEventBus() {
        return this.tabEnabled;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.d(tag, "onDestroyView: ");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onLoad(@NotNull FileLoadStateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Because the subscription is sticky, the last FileLoadStateEvent posted before
        // registration is delivered as soon as the fragment registers. The coroutine runs in a new
        // main-dispatcher scope that is not tied to the fragment's lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(event, this, null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveFile(@NotNull RemoveFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DocFileAdapter docFileAdapter = this.docFileAdapter;
        if (docFileAdapter != null) {
            // Removes the file in place, then recounts from the adapter's items rather than from
            // pinnedFiles; for example, 5 items with one removed shows 4 followed by the files
            // string.
            docFileAdapter.remove(event.docFile);
            BaseBindingAdapter baseAdapter = this.docFileAdapter;
            if (baseAdapter != null) {
                ((ShimmerBinding) getBinding()).subtitleText.setText(baseAdapter.items.size() + " " + getString(R.string.files));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveMutilFile(@NotNull RemoveMultipleFilesEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Multiple removals rebuild the whole list from DocFileProvider.pinnedFiles instead of
        // removing items one by one.
        refreshDocList();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Checked on every resume, so a storage permission granted while the fragment was away
        // takes effect on return by showing the search button.
        if (!AppUtils.hasStoragePermissions(requireContext)) {
            FrameLayout frameLayout = ((ShimmerBinding) getBinding()).btnSearch;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "btnSearch");
            com.bumptech.glide.AppHelpers.gone(frameLayout);
        } else {
            FrameLayout frameLayout2 = ((ShimmerBinding) getBinding()).btnSearch;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "btnSearch");
            com.bumptech.glide.AppHelpers.visible(frameLayout2);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops any DocFileProvider scan whenever the fragment leaves the foreground.
        DocFileProvider.cancelScan();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdate(@NotNull UpdateRecentEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        refreshDocList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDocFile(@NotNull UpdateDocFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DocFileAdapter docFileAdapter = this.docFileAdapter;
        if (docFileAdapter != null) {
            // The adapter swaps oldFile for docFile in place, without a full reload.
            docFileAdapter.replace(event.oldFile, event.docFile);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateFav(@NotNull UpdateFavEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DocFileAdapter docFileAdapter = this.docFileAdapter;
        if (docFileAdapter != null) {
            // Updates only the matching adapter item after a favorite change.
            docFileAdapter.updateItem(event.docFile);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
    }

    public final void refreshDocList() {
        // areEqual against TRUE treats a null loadingLive value the same as false, so null picks
        // focus_off.
        if (Intrinsics.areEqual(((PrefsViewModel) this.viewModel.getValue()).loadingLive.getValue(), (Object) Boolean.TRUE)) {
            ((ShimmerBinding) getBinding()).thumbImage.setImageResource(R.drawable.focus_on);
        } else {
            ((ShimmerBinding) getBinding()).thumbImage.setImageResource(R.drawable.focus_off);
        }
        // The adapter receives the shared pinnedFiles list itself; an empty list shows cardLayout
        // as a placeholder.
        ArrayList arrayList = DocFileProvider.pinnedFiles;
        if (arrayList.size() == 0) {
            com.bumptech.glide.AppHelpers.visible(((ShimmerBinding) getBinding()).cardLayout);
        } else {
            com.bumptech.glide.AppHelpers.gone(((ShimmerBinding) getBinding()).cardLayout);
        }
        // buttonRow is shown only while the activity reports no storage permission.
        if (!((MainDocActivity) this.mainActivity.getValue()).hasStoragePermission()) {
            com.bumptech.glide.AppHelpers.visible(((ShimmerBinding) getBinding()).buttonRow);
        } else {
            com.bumptech.glide.AppHelpers.gone(((ShimmerBinding) getBinding()).buttonRow);
        }
        ((ShimmerBinding) getBinding()).subtitleText.setText(arrayList.size() + " " + getString(R.string.files));
        DocFileAdapter docFileAdapter = this.docFileAdapter;
        if (docFileAdapter != null) {
            docFileAdapter.setItems(arrayList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
    }

    @Override
    public final void setupViews() {
        LiveData errorLive = ((PrefsViewModel) this.viewModel.getValue()).errorLive;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // Each emitted value goes to ClickHandler kind 0, which defers acting on it until the
        // fragment is resumed.
        errorLive.observe(viewLifecycleOwner, value -> new ClickHandler(this, 0).invoke(value));
    }
}
