/*
 * Shows the pages of a scan in a drag-reorderable list, lets the user select and delete pages, and
 * saves the pages at a chosen quality in a background coroutine on ImageScanViewModel.
 * restoreState builds the ImageAdapter, wraps it with the drag-drop manager and attaches both to
 * the RecyclerView. observeData wires the click handlers, setupViews watches the view model's
 * loading flag, and setAppFlag shows or hides the banner. updateUi rebuilds the toolbars, title,
 * select-all label and empty state from the adapter's selection and the view model's image list,
 * and runs again after leaving selection mode and after deletions. The dialog callbacks for
 * quality, reward and delete end either in startScan or in a list update, and each path that reads
 * adapter throws if restoreState has not yet set it.
 */
package com.torvozo.ui.handlefile.scan;

import androidx.activity.result.contract.ActivityResultContracts;

import ads.BannerHelper;
import app.core.AppContext;
import app.inject.BaseHiltActivity;
import app.dialog.RewardDialogListener;
import app.dialog.DispatchClickListener;
import app.dialog.FunctionObserverAdapter;
import app.ui2.LoadingViewModel;
import databinding.ActivityViewFileScanBinding;
import app.scan.dialog.ExitConfirmDialog;
import app.scan.dialog.QualityListener;
import app.dialog.RewardDialogFragment;
import android.os.Parcelable;
import java.io.File;
import app.gallery.adapter.ImageAdapter;
import app.util.AppUtils;
import app.loading.LoadingDialog;
import app.storage.AppPreferences;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.scan.ui.ScanActionRouter;
import app.scan.ui.ScanActivityListener;
import app.scan.ui.ScanItemListener;
import app.scan.ui.ScanMenuListener;
import scanui.ScanResultCallback;
import scanui.ScanViewModelSupplier;
import imagescan.ImageScanViewModel;
import app.scan.ScanSaveCoroutine;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.App;
import com.bumptech.glide.AppHelpers;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;
import com.torvozo.data.model.Image;
import com.torvozo.data.model.UserReward;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;

import java.util.ArrayList;
import app.scan.dialog.ConfirmDialogListener;
import java.util.Iterator;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Implements the reward, quality and confirm listener interfaces, so those dialogs can report
 * their outcome back to this activity.
 */
public final class ViewFileScanActivity
extends BaseHiltActivity
implements RewardDialogListener, QualityListener, ConfirmDialogListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Must be assigned before setAppFlag(true) runs; if it is still null there,
     * UninitializedPropertyAccessException is thrown.
     */
    public BannerHelper bannerHelper;
    /**
     * Read by useReward, restoreState and onConfirmClickQuality with no assignment here, so it
     * must be set before any of them runs.
     */
    public AppPreferences sharedPref;
    /**
     * One manager for the activity's lifetime: it wraps the adapter and is attached to rvImages in
     * restoreState.
     */
    public final RecyclerViewDragDropManager dragDropManager;
    /**
     * Holds the view model until its first use; getViewModel is the only reader, so every caller
     * shares one instance.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Holds the unwrapped ImageAdapter. The RecyclerView holds the drag-drop wrapper, so data and
     * selection state are read and changed through this reference. It stays null until
     * restoreState runs.
     */
    public ImageAdapter adapter;
    /**
     * Result launcher for intent-sender requests; results are routed to ScanResultCallback index
     * 0.
     */
    public final ActivityResultLauncher scanLauncher;
    /**
     * Result launcher for plain activity requests; results are routed to ScanResultCallback index
     * 1.
     */
    public final ActivityResultLauncher docLauncher;

    public ViewFileScanActivity() {
        super(2);
        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // and registering them in the constructor meets that rule.
        ActivityResultLauncher scan = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ScanResultCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(scan, "registerForActivityResult(...)");
        this.scanLauncher = scan;
        // Same callback type as the scan launcher. The contract (activity instead of intent sender) and the
        // callback index (1 instead of 0) keep the two result routes apart.
        ActivityResultLauncher doc = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ScanResultCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(doc, "registerForActivityResult(...)");
        this.docLauncher = doc;
        // Created here, not in restoreState, so the same manager exists before the adapter is
        // wrapped.
        this.dragDropManager = new RecyclerViewDragDropManager();
        // ViewModelLazy takes the store, factory and extras producers in that order. Index 0
        // therefore supplies the factory, index 1 the ViewModelStore and index 2 the creation
        // extras.
        final ScanViewModelSupplier factoryProducer = new ScanViewModelSupplier(this, 0);
        // Lazy holder: the ImageScanViewModel is only created on the first getValue(), through
        // getViewModel(). The three suppliers differ only by index.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ImageScanViewModel.class), new ScanViewModelSupplier(this, 1), factoryProducer, new ScanViewModelSupplier(this, 2));
    }

    @Override
    public ActivityViewFileScanBinding inflateBinding() {
        // The layout is inflated with no parent and without attaching, so its root becomes the
        // binding's root view.
        final View inflate = this.getLayoutInflater().inflate(2131558453, (ViewGroup)null, false);
        // n starts at the first required ID. If the first lookup fails, no else branch runs, and
        // the error below still names the right view.
        int n = 2131361994;
        final View k = ViewBindings.findChildViewById(inflate, 2131361994);
        if (k != null) {
            // Each found view is cast to the type the binding expects, so a layout with a
            // different view type fails with ClassCastException here rather than the
            // NullPointerException below.
            final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)k;
            final View k2 = ViewBindings.findChildViewById(inflate, 2131362064);
            if (k2 != null) {
                final FrameLayout frameLayout = (FrameLayout)k2;
                final View k3 = ViewBindings.findChildViewById(inflate, 2131362010);
                if (k3 != null) {
                    final LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat)k3;
                    final View k4 = ViewBindings.findChildViewById(inflate, 2131362012);
                    if (k4 != null) {
                        final TextView textView = (TextView)k4;
                        final View k5 = ViewBindings.findChildViewById(inflate, 2131362018);
                        if (k5 != null) {
                            final FrameLayout frameLayout2 = (FrameLayout)k5;
                            final View k6 = ViewBindings.findChildViewById(inflate, 2131362050);
                            if (k6 != null) {
                                final TextView textView2 = (TextView)k6;
                                final View k7 = ViewBindings.findChildViewById(inflate, 2131362052);
                                if (k7 != null) {
                                    final AppCompatTextView appCompatTextView = (AppCompatTextView)k7;
                                    final View k8 = ViewBindings.findChildViewById(inflate, 2131362521);
                                    if (k8 != null) {
                                        final AppCompatImageView appCompatImageView = (AppCompatImageView)k8;
                                        final View k9 = ViewBindings.findChildViewById(inflate, 2131362572);
                                        if (k9 != null) {
                                            final ImageViewTheme imageViewTheme = (ImageViewTheme)k9;
                                            final View k10 = ViewBindings.findChildViewById(inflate, 2131362629);
                                            if (k10 != null) {
                                                final AppCompatImageView appCompatImageView2 = (AppCompatImageView)k10;
                                                final View k11 = ViewBindings.findChildViewById(inflate, 2131362687);
                                                if (k11 != null) {
                                                    final FrameLayout frameLayout3 = (FrameLayout)k11;
                                                    final View k12 = ViewBindings.findChildViewById(inflate, 2131362679);
                                                    if (k12 != null) {
                                                        final ConstraintLayout constraintLayout = (ConstraintLayout)k12;
                                                        final View k13 = ViewBindings.findChildViewById(inflate, 2131362710);
                                                        if (k13 != null) {
                                                            final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)k13;
                                                            final View k14 = ViewBindings.findChildViewById(inflate, 2131362727);
                                                            if (k14 != null) {
                                                                // k14 and k15 are kept as plain Views because the
                                                                // binding takes them without a narrower type.
                                                                final View k15 = ViewBindings.findChildViewById(inflate, 2131362728);
                                                                if (k15 != null) {
                                                                    final View view = k15;
                                                                    final View k16 = ViewBindings.findChildViewById(inflate, 2131362769);
                                                                    if (k16 != null) {
                                                                        final LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat)k16;
                                                                        final View k17 = ViewBindings.findChildViewById(inflate, 2131362774);
                                                                        if (k17 != null) {
                                                                            final LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat)k17;
                                                                            final View k18 = ViewBindings.findChildViewById(inflate, 2131363195);
                                                                            if (k18 != null) {
                                                                                final RecyclerView recyclerView = (RecyclerView)k18;
                                                                                final View k19 = ViewBindings.findChildViewById(inflate, 2131363567);
                                                                                if (k19 != null) {
                                                                                    final TextView textView3 = (TextView)k19;
                                                                                    final View k20 = ViewBindings.findChildViewById(inflate, 2131363609);
                                                                                    if (k20 != null) {
                                                                                        final ConstraintLayout constraintLayout2 = (ConstraintLayout)k20;
                                                                                        final View k21 = ViewBindings.findChildViewById(inflate, 2131363610);
                                                                                        if (k21 != null) {
                                                                                            final ConstraintLayout constraintLayout3 = (ConstraintLayout)k21;
                                                                                            final View k22 = ViewBindings.findChildViewById(inflate, 2131363659);
                                                                                            if (k22 != null) {
                                                                                                final TextView textView4 = (TextView)k22;
                                                                                                final View k23 = ViewBindings.findChildViewById(inflate, 2131363703);
                                                                                                if (k23 != null) {
                                                                                                    final TextView textView5 = (TextView)k23;
                                                                                                    final View k24 = ViewBindings.findChildViewById(inflate, 2131363738);
                                                                                                    if (k24 != null) {
                                                                                                        // Argument order must match the ActivityViewFileScanBinding
                                                                                                        // constructor. Some looked-up views are checked for
                                                                                                        // presence but not passed on.
                                                                                                        return new ActivityViewFileScanBinding((ConstraintLayout)inflate, linearLayoutCompat, frameLayout, linearLayoutCompat2, textView, frameLayout2, textView2, appCompatImageView2, frameLayout3, constraintLayout, shimmerFrameLayout, k14, view, linearLayoutCompat4, recyclerView, constraintLayout2, constraintLayout3, textView4, (TextView)k24);
                                                                                                    }
                                                                                                    // In each else branch, n is set to the ID whose
                                                                                                    // lookup just returned null. If k24 is the only
                                                                                                    // missing view, n ends as its ID and the exception
                                                                                                    // names that view.
                                                                                                    n = 2131363738;
                                                                                                }
                                                                                                else {
                                                                                                    n = 2131363703;
                                                                                                }
                                                                                            }
                                                                                            else {
                                                                                                n = 2131363659;
                                                                                            }
                                                                                        }
                                                                                        else {
                                                                                            n = 2131363610;
                                                                                        }
                                                                                    }
                                                                                    else {
                                                                                        n = 2131363609;
                                                                                    }
                                                                                }
                                                                                else {
                                                                                    n = 2131363567;
                                                                                }
                                                                            }
                                                                            else {
                                                                                n = 2131363195;
                                                                            }
                                                                        }
                                                                        else {
                                                                            n = 2131362774;
                                                                        }
                                                                    }
                                                                    else {
                                                                        n = 2131362769;
                                                                    }
                                                                }
                                                                else {
                                                                    n = 2131362728;
                                                                }
                                                            }
                                                            else {
                                                                n = 2131362727;
                                                            }
                                                        }
                                                        else {
                                                            n = 2131362710;
                                                        }
                                                    }
                                                    else {
                                                        n = 2131362679;
                                                    }
                                                }
                                                else {
                                                    n = 2131362687;
                                                }
                                            }
                                            else {
                                                n = 2131362629;
                                            }
                                        }
                                        else {
                                            n = 2131362572;
                                        }
                                    }
                                    else {
                                        n = 2131362521;
                                    }
                                }
                                else {
                                    n = 2131362052;
                                }
                            }
                            else {
                                n = 2131362050;
                            }
                        }
                        else {
                            n = 2131362018;
                        }
                    }
                    else {
                        n = 2131362012;
                    }
                }
                else {
                    n = 2131362010;
                }
            }
            else {
                n = 2131362064;
            }
        }
        // Reached only when some lookup returned null. For example, if k2's lookup fails, n holds
        // k2's ID when execution arrives here.
        final Resources resources = inflate.getResources();
        // getResourceName turns the numeric ID into the package:type/entry form, so the exception
        // message is readable.
        final String resourceName = resources.getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Spends one reward use and then starts the save at quality 4. When no UserReward is stored,
     * nothing happens and no save starts. For example, a count of 2 is stored as 1, and a count of
     * 0 drops to -1, is clamped to 0, and the save still starts.
     */
    @Override
    public void useReward() {
        final AppPreferences sharedPref = this.sharedPref;
        if (sharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        final UserReward userReward = sharedPref.getUserReward();
        if (userReward != null) {
            userReward.setCountUsingReward(userReward.getCountUsingReward() - 1);
            // The clamp keeps the stored count from going below zero when a use is spent with none
            // left.
            if (userReward.getCountUsingReward() <= 0) {
                userReward.setCountUsingReward(0);
            }
            final AppPreferences sharedPref2 = this.sharedPref;
            if (sharedPref2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            // The updated reward is written back before startScan, so the stored count changes
            // whether or not the save succeeds.
            sharedPref2.setUserReward(userReward);
            this.startScan(4);
        }
    }

    @Override
    public void observeData() {
        // Each ScanActivityListener index selects the action it runs for this activity. Back,
        // action, next, close-selection and more are wired through AppHelpers.onClick.
        AppHelpers.onClick(this.getViewBinding().backLayout, new ScanActivityListener(this, 0));
        AppHelpers.onClick(this.getViewBinding().actionFrame, new ScanActivityListener(this, 4));
        AppHelpers.onClick(this.getViewBinding().tvNext, new ScanActivityListener(this, 5));
        // Select-all is the only control wired with a plain setOnClickListener, and its dispatcher
        // index is 10.
        this.getViewBinding().tvSelectAll.setOnClickListener((View.OnClickListener)new DispatchClickListener(this, 10));
        AppHelpers.onClick(this.getViewBinding().closeSelectionLayout, new ScanActivityListener(this, 6));
        AppHelpers.onClick(this.getViewBinding().moreFrame, new ScanActivityListener(this, 7));
    }

    @Override
    public void restoreState(final Bundle bundle) {
        // The saved bundle is not read, so the list and mode icon are rebuilt the same way on
        // every call.
        final RecyclerViewDragDropManager dragDropManager = this.dragDropManager;
        // Sets how long, in milliseconds, the drag-start item animation runs: 500 ms.
        dragDropManager.setDragStartItemAnimationDuration(500);
        // The four listeners are the adapter's item and menu callbacks. The ScanItemListener
        // indices 0–2 and ScanMenuListener 0 pick which handler each one runs.
        final ImageAdapter adapter = new ImageAdapter(new ScanItemListener(this, 1), new ScanItemListener(this, 2), new ScanItemListener(this, 0), new ScanMenuListener(this, 0));
        // The RecyclerView receives the wrapper, not the adapter itself, so the drag-drop manager
        // can see and handle item moves.
        final RecyclerView.Adapter wrappedAdapter = dragDropManager.createWrappedAdapter(adapter);
        this.getViewBinding().rvImages.setAdapter(wrappedAdapter);
        this.adapter = adapter;
        // Attaching comes after setAdapter, so the manager works on a RecyclerView that already
        // holds its wrapped adapter.
        dragDropManager.attachRecyclerView(this.getViewBinding().rvImages);
        // View model type 0 picks one mode icon, and any other type value picks the other.
        if (this.getViewModel().type == 0) {
            this.getViewBinding().ivMode.setImageResource(2131231084);
        }
        else {
            this.getViewBinding().ivMode.setImageResource(2131231083);
        }
        final Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        // The status bar colour is set first, and the following call then chooses light or dark
        // status-bar icons for it.
        AppHelpers.statusBarColor(window, this, 2131100814, 4);
        final Window window2 = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "getWindow(...)");
        final AppPreferences sharedPref = this.sharedPref;
        if (sharedPref != null) {
            // Light status-bar styling is requested when the app is not in dark theme, and turned
            // off when it is.
            AppHelpers.lightStatusBar(window2, !sharedPref.isDarkTheme());
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
    }

    @Override
    public void setAppFlag(final boolean b) {
        // true loads the banner into bannerFrame, with ScanActivityListener index 3 as its
        // callback. false hides the frame with gone, so it takes no layout space.
        if (b) {
            final BannerHelper bannerHelper = this.bannerHelper;
            if (bannerHelper != null) {
                BannerHelper.loadBanner(bannerHelper, this.getViewBinding().bannerFrame, null, new ScanActivityListener(this, 3), 6);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bannerHelper");
            throw null;
        }
        else {
            AppHelpers.gone(this.getViewBinding().bannerFrame);
        }
    }

    public final void startScan(final int n) {
        // The loading dialog is shown before the job starts, so it is already up while the pages
        // are saved.
        this.getDialogLoading().show(new ScanActionRouter(0));
        final ImageScanViewModel viewModel = this.getViewModel();
        final ImageAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter's current list, in its current order after any drags, is what gets saved.
        final ArrayList listData = adapter.items;
        final ScanActivityListener scanActivityListener = new ScanActivityListener(this, 2);
        // Throws NullPointerException if the adapter's item list is null, before any coroutine is
        // launched.
        Intrinsics.checkNotNullParameter(listData, "listData");
        // The job runs on the IO dispatcher in viewModelScope. It therefore survives a
        // configuration change and is cancelled when the view model is cleared. n is the quality:
        // useReward passes 4, and applyQuality passes the user's choice. ScanActivityListener
        // index 2 is handed to the job as its callback.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ScanSaveCoroutine(listData, scanActivityListener, viewModel, n, null));
    }

    public final ImageScanViewModel getViewModel() {
        // The first call creates the view model through the three suppliers; later calls return
        // the same instance.
        return (ImageScanViewModel)this.viewModelLazy.getValue();
    }

    public final void updateUi() {
        final ImageAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The title count comes from getSelectedImages, while the select-all state below is
        // computed from each item's isSelect flag.
        final int size = adapter.getSelectedImages().size();
        final ArrayList listData = adapter.items;
        // true when every image in the list is selected (also for an empty list)
        boolean allSelected = true;
        // An empty list skips the loop and leaves allSelected true, so an empty scan shows the
        // all-selected label.
        if (!listData.isEmpty()) {
            final Iterator iterator = listData.iterator();
            while (iterator.hasNext()) {
                if (!((Image)iterator.next()).isSelect()) {
                    allSelected = false;
                    break;
                }
            }
        }
        // The result is stored on the adapter, so its own select-all handling sees the current
        // state.
        adapter.isSelectAll = allSelected;
        if (allSelected) {
            this.getViewBinding().tvSelectAll.setText(this.getString(2131887334));
        }
        else {
            this.getViewBinding().tvSelectAll.setText(this.getString(2131886726));
        }
        // The activity title is used only when nothing is selected and selection mode is off. For
        // example, 2 of 3 pages selected gives the label followed by " (2)". Selection mode with
        // none selected gives " (0)".
        if (size == 0 && !adapter.selectionMode) {
            this.getViewBinding().tvTitle.setText(this.getTitle());
        }
        else {
            final String title = this.getString(2131886729) + " (" + size + ")";
            this.getViewBinding().tvTitle.setText(title);
        }
        if (adapter.selectionMode) {
            AppHelpers.visible(this.getViewBinding().selectionToolbarLayout);
            // The normal toolbar is made invisible, not gone, so it keeps its space and the layout
            // does not shift when the selection toolbar takes its place.
            AppHelpers.invisible(this.getViewBinding().toolbarLayout);
            AppHelpers.gone(this.getViewBinding().backLayout);
            AppHelpers.visible(this.getViewBinding().closeSelectionLayout);
            // In selection mode, the bottom actions are shown only when at least one page is
            // selected.
            if (size == 0) {
                AppHelpers.gone(this.getViewBinding().bottomActionLayout);
            }
            else {
                AppHelpers.visible(this.getViewBinding().bottomActionLayout);
            }
        }
        else {
            AppHelpers.visible(this.getViewBinding().backLayout);
            AppHelpers.invisible(this.getViewBinding().selectionToolbarLayout);
            AppHelpers.visible(this.getViewBinding().toolbarLayout);
            AppHelpers.visible(this.getViewBinding().bottomActionLayout);
            AppHelpers.gone(this.getViewBinding().closeSelectionLayout);
        }
        final TextView tvCount = this.getViewBinding().tvCount;
        // The count shows the view model's image list, not the adapter's items, so both lists must
        // be kept in step; onOKButtonClicked removes pages from both.
        final String countText = this.getString(2131887185) + " " + String.valueOf(this.getViewModel().images.size());
        Intrinsics.checkNotNullExpressionValue(countText, "toString(...)");
        tvCount.setText(countText);
        // When the view model holds no images, the empty layout replaces the next button and the
        // count. Deleting the last page therefore switches to this state.
        if (this.getViewModel().images.isEmpty()) {
            AppHelpers.visible(this.getViewBinding().emptyLayout);
            AppHelpers.gone(this.getViewBinding().tvNext);
            AppHelpers.gone(this.getViewBinding().tvCount);
        }
        else {
            AppHelpers.gone(this.getViewBinding().emptyLayout);
            AppHelpers.visible(this.getViewBinding().tvNext);
            AppHelpers.visible(this.getViewBinding().tvCount);
        }
    }

    @Override
    public void onBackPressed() {
        final ImageAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // A back press first leaves selection mode, and only a back press outside it shows the
        // exit dialog. super is not called, so back never finishes the activity directly here.
        if (adapter.selectionMode) {
            adapter.setSelectionMode(false);
            this.updateUi();
        }
        else {
            AppUtils.showDialogSafely(this, new ExitConfirmDialog());
        }
    }

    @Override
    public void onDestroy() {
        final App app = App.instance;
        // Clears the shared lock flag on AppContext before teardown, as onResume also does.
        AppContext.getInstance().isLocked = false;
        // Deletes the watermark file at the view model's path. File.delete returns false without
        // throwing when the file is absent. If no earlier call created the view model,
        // getViewModel creates it here.
        new File(this.getViewModel().watermarkPath).delete();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        final App app = App.instance;
        // Clears the lock flag on every resume, including a return from another activity.
        AppContext.getInstance().isLocked = false;
    }

    @Override
    public void useReward1() {
        // Opens PremiumActivity; no result comes back to this activity.
        this.startActivity(new Intent(this, PremiumActivity.class));
    }

    @Override
    public void setupViews() {
        // The ImageScanViewModel is read through its LoadingViewModel type, which declares
        // isLoading.
        final LoadingViewModel viewModel = this.getViewModel();
        final ScanActivityListener scanActivityListener = new ScanActivityListener(this, 1);
        // ScanActivityListener index 1 is adapted into an observer, with adapter index 1, and
        // receives every isLoading value while this activity is the owner.
        final FunctionObserverAdapter observer = new FunctionObserverAdapter(scanActivityListener, 1);
        viewModel.isLoading.observe(this, observer);
    }

    @Override
    public ActivityViewFileScanBinding getViewBinding() {
        // Narrows the base class's binding to this layout's type, so callers can reach the typed
        // view fields.
        return (ActivityViewFileScanBinding) super.getViewBinding();
    }

    /**
     * The quality sheet was confirmed. The top quality (4) is for premium users; others are
     * offered the reward dialog instead. Any other quality starts the save at once.
     */
    @Override
    public void onConfirmClickQuality(final Parcelable doc, final int quality) {
        // The doc argument is not used. Quality 3 calls applyQuality(3) for any user, and quality
        // 4 calls applyQuality(4) only for a VIP. The save for a non-VIP's quality 4 is started by
        // useReward, the reward listener method in this class.
        if (quality == 4 && !this.sharedPref.isVip()) {
            AppUtils.showDialogSafely(this, new RewardDialogFragment());
            return;
        }
        this.applyQuality(quality);
    }

    /** Saves the pages at the given quality (1 lowest .. 4 highest). */
    public final void applyQuality(final int quality) {
        // Delegates directly to startScan; quality is passed on unchanged.
        this.startScan(quality);
    }

    /**
     * Cancelling the quality sheet leaves the list and any selection as they are.
     */
    @Override
    public void onCancel() {
    }

    /**
     * The pages confirmed in DeleteImageScanDialog leave the scan: the list, the saved order and
     * the scan's cache folder.
     */
    @Override
    public void onOKButtonClicked(final ArrayList images) {
        final ImageAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // For each confirmed page, the same steps run on the view model images, the stored order,
        // the adapter items and the file on disk.
        for (final Object item : images) {
            final Image image = (Image)item;
            // By path: the dialog may hand back copies of the pages.
            this.getViewModel().images.removeIf(page -> Intrinsics.areEqual(((Image)page).getUrl(), image.getUrl()));
            this.getViewModel().orderedPaths.remove(image.getUrl());
            adapter.items.removeIf(page -> Intrinsics.areEqual(((Image)page).getUrl(), image.getUrl()));
            // The page file is deleted after it has left both lists. A failed delete returns false
            // without throwing, so the list update still completes.
            new File(image.getUrl()).delete();
        }
        // Removals can hit any positions, so the whole list is rebound instead of notifying single
        // positions.
        adapter.notifyDataSetChanged();
        // Refreshes the title, count and empty state; removing every page leaves the images empty
        // and shows the empty layout.
        this.updateUi();
    }
}
