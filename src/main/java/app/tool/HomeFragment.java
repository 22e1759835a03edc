/*
 * Fragment that lists the conversion tools, trimmed to the ones that suit a pending document, and
 * asks for storage access. restoreState builds the tool list and the adapter, and onResume later
 * throws unless that adapter exists. A dialog choice in onChoice either starts the permission flow
 * or posts a FileLoadStateEvent with state 0. onLoad handles sticky FileLoadStateEvents on the
 * main thread: state 1 shows the loading dialog, and state 2 closes it and runs the next step. The
 * ConvertViewModel is resolved lazily through three suppliers and holds the pending document.
 */
package app.tool;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.action.ToolClickListener;
import app.binding2.RecyclerBinding;
import app.convert.ConvertViewModel;
import app.dialog.ChoiceListener;
import app.docs.ToolsAdapter;
import app.docs2.DocTypes;
import app.event.FileLoadStateEvent;
import app.files.ToolDefaults;
import app.loading.LoadingDialog;
import androidx.lifecycle.ViewModelLazy;
import app.scan.ui.ScanActionRouter;
import app.share.PermissionHelper;
import app.storage.AppPreferences;
import app.task.DismissThenRun;
import app.ui.listener.CallbackDispatcher;
import app.ui2.BaseBindingAdapter;
import app.ui2.BaseBindingFragment;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.DocType;
import com.torvozo.data.model.ToolFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import androidx.activity.result.contract.ActivityResultContracts;

public final class HomeFragment extends HiltHomeFragment<RecyclerBinding> implements ChoiceListener {

    /**
     * Created in restoreState; onResume throws if it is still null.
     */
    public ToolsAdapter toolAdapter;

    /**
     * Set to true only in restoreState, and only when a pending document is found.
     */
    public boolean docFilePresent;

    public ToolFile selectedTool;

    /**
     * Working copy of ToolDefaults.allTools. Tools that do not suit the pending document are
     * removed from it before it is handed to the adapter.
     */
    public final ArrayList toolList = new ArrayList();

    public AppPreferences sharedPref;

    /**
     * Resolved on the first getViewModel call. The three suppliers fill the store, creation-extras
     * and factory slots of createViewModelLazy, in that order.
     */
    public final ViewModelLazy viewModel =
            (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(ConvertViewModel.class),
                    new FragmentViewModelStoreSupplier(this, 0),
                    new FragmentViewModelStoreSupplier(this, 1),
                    new FragmentViewModelStoreSupplier(this, 2));

    public final ActivityResultLauncher permissionLauncher;

    /**
     * registerForActivityResult must be called before the fragment is created, so the launcher is
     * registered in the constructor. Its results go to CallbackDispatcher mode 3.
     */
    public HomeFragment() {
        ActivityResultLauncher activityResultLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 3));
        Intrinsics.checkNotNullExpressionValue(
                activityResultLauncher, "registerForActivityResult(...)");
        this.permissionLauncher = activityResultLauncher;
    }

    @Override
    public final Object inflateBinding() {
        return RecyclerBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void observeData() {}

    @Override
    public final void restoreState(Bundle bundle) {
        // The loop copies every default tool into toolList. Once the iterator is exhausted, the
        // same branch does the filtering and the adapter setup and then returns.
        Iterator iterator = ToolDefaults.allTools.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            ArrayList arrayList = this.toolList;
            if (!hasNext) {
                DocFile pendingDocFile = getViewModel().pendingDocFile;
                // Both image-input tools are dropped whenever a document is pending. What else is
                // dropped depends on the document's id type: 3 removes only fileToPdf, and any
                // other value removes the six PDF tools, pdfToImage through splitPdf.
                if (pendingDocFile != null) {
                    this.docFilePresent = true;
                    arrayList.remove(ToolDefaults.scanToPdf);
                    arrayList.remove(ToolDefaults.imageToPdf);
                    int idType = pendingDocFile.getIdType();
                    DocType unknownType = DocTypes.UNKNOWN;
                    if (idType == 3) {
                        arrayList.remove(ToolDefaults.fileToPdf);
                    } else {
                        arrayList.remove(ToolDefaults.pdfToImage);
                        arrayList.remove(ToolDefaults.pdfToTxt);
                        arrayList.remove(ToolDefaults.pdfCompress);
                        arrayList.remove(ToolDefaults.pdfToWord);
                        arrayList.remove(ToolDefaults.mergePdf);
                        arrayList.remove(ToolDefaults.splitPdf);
                    }
                }
                // The adapter receives the action handler at construction and the click listener
                // afterwards. setItems is called last, after the adapter is attached to the
                // recycler view.
                ToolFragmentActionHandler actionHandler = new ToolFragmentActionHandler(this, 0);
                final int i = 7;
                this.toolAdapter = new ToolsAdapter(actionHandler, 2);
                ((BaseBindingAdapter) this.toolAdapter)
                        .itemClickListener = new ToolClickListener(this, i);
                ((RecyclerBinding) getBinding()).recyclerView.setAdapter(this.toolAdapter);
                ((BaseBindingAdapter) this.toolAdapter).setItems(arrayList);
                return;
            }
            arrayList.add((ToolFile) iterator.next());
        }
    }

    @Override
    public final void setupViews() {}

    @Override
    public final void onChoice(boolean z, boolean z2) {
        // When z is true the storage permission flow starts. When it is false,
        // FileLoadStateEvent(0) is posted, a state this class's onLoad does not act on.
        if (z) {
            // From API 30, all-files access is granted on a settings screen, and nothing happens
            // if the app already holds it.
            if (Build.VERSION.SDK_INT >= 30) {
                if (!Environment.isExternalStorageManager()) {
                    try {
                        Uri uriParse = Uri.parse("package:com.pdfreader.pdfviewer.document.office");
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uriParse);
                        intent.addCategory("android.intent.category.DEFAULT");
                        // setData replaces the URI passed to the constructor with one built from
                        // the running app's package name.
                        intent.setData(
                                Uri.parse(
                                        String.format(
                                                "package:%s",
                                                Arrays.copyOf(
                                                        new Object[] {
                                                            requireActivity().getApplicationContext()
                                                                    .getPackageName()
                                                        },
                                                        1))));
                        startActivity(intent);
                    } catch (Exception e) {
                        Intent intent2 = new Intent();
                        intent2.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivity(intent2);
                        e.printStackTrace();
                    }
                }
            } else {
                // Below API 30, the runtime permission list is refreshed first and then requested,
                // with ToolFragmentActionHandler mode 1 passed in.
                PermissionHelper.INSTANCE.updatePermissionList();
                PermissionHelper.requestPermissions(new ToolFragmentActionHandler(this, 1));
            }
        } else {
            EventBus.getDefault().post(new FileLoadStateEvent(0));
        }
    }

    @Override
    public final boolean requiresEventBus() {
        return true;
    }

    /**
     * Sticky subscription: on registration, EventBus delivers the most recent FileLoadStateEvent
     * posted earlier, so a state change made while the fragment was unregistered still reaches it.
     * States other than 1 and 2 are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onLoad(@NotNull FileLoadStateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int i = event.state;
        if (i == 1) {
            getDialogLoading().show(new ScanActionRouter(11));
        } else if (i == 2) {
            LoadingDialog loadingDialog = getDialogLoading();
            ToolActionHandler reindexStep = new ToolActionHandler(this, 0);
            // keep the dialog visible for at least two seconds
            long delayMillis = TimeUnit.SECONDS.toMillis(2) - (System.currentTimeMillis() - loadingDialog.getShownAt());
            // Elapsed time is measured in milliseconds. Shown at 10.9 s and now 11.1 s
            // gives 2000 - 200 = 1800, so dismissal waits 1800 ms.
            if (delayMillis <= 0L) {
                // If the dialog has already been shown for two seconds or more, it is closed and
                // the step runs at once on this thread. Otherwise DismissThenRun does both after
                // the remaining delay on the main looper.
                loadingDialog.dismiss();
                reindexStep.invoke();
            } else {
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new DismissThenRun(17, loadingDialog, reindexStep), delayMillis);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ToolsAdapter toolAdapter = this.toolAdapter;
        // These checks make onResume throw if restoreState has not created the adapter or if
        // sharedPref was never assigned.
        if (toolAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolAdapter");
            throw null;
        }
        AppPreferences sharedPref = this.sharedPref;
        if (sharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // AppPreferences reads every value from its SharedPreferences on each call, so the rows
        // below see the current values without a reload.
        toolAdapter.notifyDataSetChanged();
    }

    public final ConvertViewModel getViewModel() {
        return (ConvertViewModel) this.viewModel.getValue();
    }

    /**
     * Deletes the scan cache folder under the app cache directory, if it exists, before handing
     * ToolActionHandler mode 1 to showInterstitialThen.
     */
    public final void clearScanCache() {
        File file = new File(requireContext().getCacheDir(), "mlkit_docscan_ui_client");
        if (file.exists()) {
            FilesKt.deleteRecursively(file);
        }
        BaseBindingFragment.showInterstitialThen(this, new ToolActionHandler(this, 1));
    }
}
