/*
 * Shows a refreshable list of documents held by a ScanViewModel and connects list actions to
 * option, print and loading dialogs, to storage permission prompts and to EventBus updates.
 * inflateBinding builds the view binding, restoreState styles the search field, starts the first
 * file load on the IO dispatcher and creates the adapter, observeData attaches listeners, and
 * setupViews observes the loading flag. restoreState must run before observeData, because
 * observeData reads closeSearchImage. The adapter field is shared by the click handlers and the
 * event subscribers, and each of them throws if it runs before restoreState has set the field.
 * onResume starts a scan only when the provider holds no files and checkStoragePermission reports
 * access.
 */
package com.torvozo.ui.home.page.detail;

import common.DocFileUpdateRunnable;
import callback.SuccessCallbackAdapter;

import app.dialog.ChoiceListener;
import app.dialog.ConfirmDialog;
import app.dialog.DocLoadingDialog;
import app.dialog.DocOptionsFragment;
import app.dialog.FileActionCallback;
import app.dialog.FunctionObserverAdapter;

import app.inject.BaseHiltActivity;

import androidx.lifecycle.ViewModelLazy;

import app.callback.ResultCallback;

import app.binding.FrameRecyclerBinding;
import app.binding2.RefreshListBinding;
import app.docaction.OptionAction;
import app.docs.DocFileAdapter;
import app.docs2.DocFileProvider;
import app.documents.DocFileActionListener;
import app.documents.DocFileCheckListener;
import app.documents.FilterListener;
import app.documents.HintPrintDialog;
import app.event.FileLoadStateEvent;
import app.event.RemoveFileEvent;
import app.event.UpdateDocFileEvent;
import app.event.UpdateFavEvent;
import app.gallery.RefreshFilesCoroutine;
import app.gallery.ScanViewModel;
import app.ui2.BaseBindingAdapter;
import app.ui2.LoadingViewModel;
import app.util.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppHelpers;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Filter;
import com.torvozo.data.model.Option;
import com.torvozo.ui.home.MainDocActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

import ui.detail.handlers.DetailClickListener;
import ui.detail.handlers.DetailDocActions;
import ui.detail.handlers.DetailRefreshCoroutine;
import ui.detail.handlers.DetailUiUpdater;
import ui.detail.handlers.DetailViewModelSource;
import ui.detail.handlers.EmptyClickListener;
import androidx.viewbinding.ViewBindings;
import androidx.core.os.BundleKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Reflection;
import androidx.core.app.ActivityCompat;

public final class DetailActivity extends BaseHiltActivity implements FilterListener, DocFileCheckListener, FileActionCallback, ChoiceListener, DocFileActionListener {

    /**
     * Resolved lazily by getViewModel. In androidx ViewModelLazy the arguments after the class are
     * the store, factory and extras producers, so tags 1, 0 and 2 of DetailViewModelSource fill
     * those roles in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ScanViewModel.class), new DetailViewModelSource(this, 1), new DetailViewModelSource(this, 0), new DetailViewModelSource(this, 2));

    /**
     * Assigned only in restoreState. Every reader checks it and throws an uninitialized-property
     * exception if it is still null.
     */
    public DocFileAdapter adapter;

    /**
     * Grows by one on each missing-permission result below API 30 and is never reset here. The
     * first two such calls request the permissions, and later calls show a ConfirmDialog.
     */
    public int permissionRequestCount;

    /**
     * Read by onFileSelected, which shows a toast instead of running an option when this is null.
     */
    public Option selectedOption;
    /**
     * Both views are found inside the SearchView in restoreState using the appcompat ids for its
     * text field and close button.
     */
    public EditText searchEdit;
    public ImageView closeSearchImage;

    /**
     * Set to true in the constructor and returned unchanged by isResultScreen.
     */
    public final boolean resultScreen;

    public static final int DEFAULT_INDEX = 0;

    public DetailActivity() {
        super(8);
        resultScreen = true;
    }

    @Override
    public final Object inflateBinding() {
        // The layout is inflated without a parent, and each required child is then looked up in a
        // fixed order. Before each lookup, id is set to that child, so a failure reports the right
        // view. For example, if the card lookup returns null, id still holds the card's id when
        // the exception is built.
        View view = getLayoutInflater().inflate(2131558428, null, false);
        int id = 2131362064;
        FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(view, 2131362064);
        if (header != null) {
            id = 2131362010;
            CardView card = (CardView) ViewBindings.findChildViewById(view, 2131362010);
            if (card != null) {
                id = 2131362048;
                FrameLayout filter = (FrameLayout) ViewBindings.findChildViewById(view, 2131362048);
                if (filter != null) {
                    id = 2131362238;
                    ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362238);
                    if (content != null) {
                        id = 2131362370;
                        FrameLayout footer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362370);
                        if (footer != null) {
                            id = 2131362463;
                            // The Guideline and the AppCompatImageView must exist, but they are
                            // only checked and are not passed to the binding.
                            if ((Guideline) ViewBindings.findChildViewById(view, 2131362463) != null) {
                                id = 2131362572;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362572) != null) {
                                    id = 2131362680;
                                    SmartRefreshLayout refresh = (SmartRefreshLayout) ViewBindings.findChildViewById(view, 2131362680);
                                    if (refresh != null) {
                                        id = 2131362708;
                                        SearchView search = (SearchView) ViewBindings.findChildViewById(view, 2131362708);
                                        if (search != null) {
                                            id = 2131362781;
                                            LinearLayoutCompat toolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, 2131362781);
                                            if (toolbar != null) {
                                                id = 2131363071;
                                                View empty = ViewBindings.findChildViewById(view, 2131363071);
                                                if (empty != null) {
                                                    // The empty-state child is wrapped in its own
                                                    // FrameRecyclerBinding instead of being stored as a
                                                    // plain view.
                                                    FrameRecyclerBinding emptyBinding = FrameRecyclerBinding.bind(empty);
                                                    id = 2131363197;
                                                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, 2131363197);
                                                    if (list != null) {
                                                        id = 2131363591;
                                                        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131363591);
                                                        if (title != null) {
                                                            id = 2131363656;
                                                            TextView status = (TextView) ViewBindings.findChildViewById(view, 2131363656);
                                                            if (status != null) {
                                                                id = 2131363727;
                                                                TextView hint = (TextView) ViewBindings.findChildViewById(view, 2131363727);
                                                                if (hint != null) {
                                                                    return new RefreshListBinding((ConstraintLayout) view, header,
                                                                            card, filter, content, footer, refresh,
                                                                            search, toolbar, emptyBinding, list, title, status,
                                                                            hint);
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
        // Reached only when some lookup returned null, and id then names that missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        searchEdit = ((RefreshListBinding) getBinding()).searchView.findViewById(R.id.search_src_text);
        closeSearchImage = ((RefreshListBinding) getBinding()).searchView.findViewById(R.id.search_close_btn);
        EditText editText = searchEdit;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
            throw null;
        }
        // getDimension already returns pixels, so COMPLEX_UNIT_PX applies the value as is with no
        // second scaling.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166651));
        EditText editText2 = searchEdit;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
            throw null;
        }
        editText2.setTextColor(ContextCompat.getColor(this, 2131099686));
        ScanViewModel viewModel = getViewModel();
        Filter filter = viewModel.filter;
        Intrinsics.checkNotNullParameter(filter, "filter");
        // Starts the first load with the filter the view model already holds. Because the job runs
        // in the view model's scope, it is cancelled when that view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshFilesCoroutine(viewModel, filter, null));
        // The three DetailDocActions callbacks and the DetailUiUpdater are told apart only by
        // their int tags.
        adapter = new DocFileAdapter(
                new DetailDocActions(this, 1),
                new DetailDocActions(this, 2),
                new DetailDocActions(this, 0),
                new DetailUiUpdater(this, 0)
        );

        RecyclerView recyclerView = ((RefreshListBinding) getBinding()).recyclerView;
        DocFileAdapter adapter = this.adapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

    }

    @Override
    public final void observeData() {
        ((RefreshListBinding) getBinding()).refreshLayout.setOnRefreshListener(new SuccessCallbackAdapter(this, 20));
        AppHelpers.onClick(((RefreshListBinding) getBinding()).card, new ResultCallback(2));
        AppHelpers.onClick(((RefreshListBinding) getBinding()).empty, new DetailUiUpdater(this, 2));
        // This depends on restoreState having run. Otherwise the field is null and the check
        // throws.
        View view = this.closeSearchImage;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeSearchImageView");
            throw null;
        }
        view.setOnClickListener(new DetailClickListener(this, 0));
        // The filter container is hidden here, although it still gets a click listener.
        AppHelpers.gone(((RefreshListBinding) getBinding()).filter);
        ((RefreshListBinding) getBinding()).filter.setOnClickListener(new EmptyClickListener());
        ((RefreshListBinding) getBinding()).header.setOnClickListener(new DetailClickListener(this, 1));
        AppHelpers.onClick(((RefreshListBinding) getBinding()).title, new DetailUiUpdater(this, 3));
    }

    @Override
    public final boolean isResultScreen() {
        return resultScreen;
    }

    /**
     * Returns true when storage access is already available. Below API 30 it checks only the first
     * two entries of PERMISSIONS. On the first one that is not granted, it requests the whole
     * array with request code 100 while fewer than two attempts have been made, or it shows a
     * ConfirmDialog after that. In both cases it increments the counter and returns false. For
     * example, on the third failing call the counter is 2, so the dialog is shown and the counter
     * becomes 3.
     */
    public final boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT < 30) {
            String[] storagePermissions = MainDocActivity.PERMISSIONS;
            String[] permissions = Arrays.copyOf(storagePermissions, 2);
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            for (String permission : permissions) {
                // Any result other than 0, which is PackageManager.PERMISSION_GRANTED, counts as
                // missing.
                if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                    // After two requests, explain in a dialog instead of asking again
                    if (permissionRequestCount < 2) {
                        ActivityCompat.requestPermissions(this, storagePermissions, 100);
                    } else {
                        AppUtils.showDialogSafely(this, new ConfirmDialog());
                    }
                    permissionRequestCount++;
                    return false;
                }
            }
            return true;
        } else if (Environment.isExternalStorageManager()) {
            return true;
        } else {
            AppUtils.showDialogSafely(this, new ConfirmDialog());
            return false;
        }
    }

    @Override
    public final void onDocSelected(DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        HintPrintDialog dialog = new HintPrintDialog();

        String json = DocFileProvider.toJson(docFile);

        dialog.setArguments(BundleKt.bundleOf(new Pair("docFileJson", json), new Pair("bundle_change_to_print", Boolean.TRUE)));

        AppUtils.showDialogSafely(this, dialog);
    }

    public final ScanViewModel getViewModel() {
        // The first call creates or fetches the ScanViewModel, and later calls return the same
        // cached instance.
        return (ScanViewModel) viewModel.getValue();

    }

    @Override
    public final void onChoice(boolean confirmed, boolean checked) {
        if (confirmed) {
            // All-files access on Android 11+, runtime storage permissions below
            if (Build.VERSION.SDK_INT >= 30) {
                // On API 30 and above, nothing happens if all-files access is already granted.
                if (!Environment.isExternalStorageManager()) {
                    try {
                        Uri parse = Uri.parse("package:com.pdfreader.pdfviewer.document.office");
                        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", parse);
                        intent.addCategory("android.intent.category.DEFAULT");
                        // setData replaces the URI given to the constructor with package: plus
                        // this app's own package name.
                        String format = String.format("package:%s", Arrays.copyOf(new Object[]{getApplicationContext().getPackageName()}, 1));
                        intent.setData(Uri.parse(format));
                        startActivity(intent);
                    } catch (Exception e) {
                        Intent intentAllFile = new Intent();
                        intentAllFile.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                        startActivity(intentAllFile);
                        e.printStackTrace();
                    }
                }
            } else {
                ActivityCompat.requestPermissions(this, MainDocActivity.PERMISSIONS, 100);
            }
        } else {
            EventBus.getDefault().post(new FileLoadStateEvent(0));
        }
    }

    @Override
    public final void onDocItemClick(DocFile docFile, int position) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        DocOptionsFragment fragment = new DocOptionsFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile), new Pair("position_adapter", position)));
        AppUtils.showDialogSafely(this, fragment);
    }

    @Override
    public final void onDocToggled(DocFile docFile, int position, boolean open) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");

        if (open) {
            DocLoadingDialog dialog = new DocLoadingDialog();
            dialog.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
            AppUtils.showDialogSafely(this, dialog);
        }
        docFile.setSelected(false);
        DocFileAdapter adapter = this.adapter;

        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public final void applyFilter(Filter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");

        ScanViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshFilesCoroutine(viewModel, filter, null));
    }

    @Override
    public final void onChecked(DocFile docFile, boolean unchanged) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");

        if (!unchanged) {
            DocFileAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.updateItemByPath(docFile);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    @Override
    public final void onFileSelected(DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");

        Option option = selectedOption;
        if (option != null) {
            onOptionSelected(option, docFile);
        } else {
            AppUtils.showToast(this, 2131886603);
        }
    }

    @Override
    public final void onNameEntered(String str) {
    }

    @Override
    public final void onOptionSelected(Option option, DocFile docFile) {
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        DocFileProvider.processPdf(docFile, null, getDialogLoading(), new OptionAction(this, docFile, option, 3), 1);
    }

    /**
     * Because the subscription is sticky, the last posted FileLoadStateEvent is also delivered at
     * registration. Each event launches DetailRefreshCoroutine in a new scope on the Main
     * dispatcher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void onLoad(@NotNull FileLoadStateEvent fileLoadStateEvent) {
        Intrinsics.checkNotNullParameter(fileLoadStateEvent, "event");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetailRefreshCoroutine(fileLoadStateEvent, this, null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveFile(@NotNull RemoveFileEvent removeFileEvent) {
        Intrinsics.checkNotNullParameter(removeFileEvent, "event");
        DocFileAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.remove(removeFileEvent.docFile);
        BaseBindingAdapter baseAdapter = this.adapter;
        if (baseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        String pdf = baseAdapter.items.size() + " " + getString(2131886319);
        (((RefreshListBinding) getBinding()).tabAll).setText(pdf);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (DocFileProvider.allFiles.size() == 0 && checkStoragePermission()) {
            DocFileProvider.startScan();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDocFile(@NotNull UpdateDocFileEvent updateDocFileEvent) {
        Intrinsics.checkNotNullParameter(updateDocFileEvent, "event");
        new Handler(Looper.getMainLooper()).postDelayed(new DocFileUpdateRunnable(12, this, updateDocFileEvent), 500L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateFav(@NotNull UpdateFavEvent updateFavEvent) {
        Intrinsics.checkNotNullParameter(updateFavEvent, "event");
        DocFileAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.updateItem(updateFavEvent.docFile);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void setupViews() {
        LoadingViewModel loadingViewModel = getViewModel();
        DetailUiUpdater uiUpdater = new DetailUiUpdater(this, 1);
        FunctionObserverAdapter observer = new FunctionObserverAdapter(uiUpdater, 7);
        loadingViewModel.isLoading.observe(this, observer);
    }

}
