/*
 * Runs the home screen: a four-page ViewPager2 of document lists and tools, five buttons with
 * click listeners, a banner ad slot, and storage-permission gating for scanning and file access.
 * restoreState builds the page list and adapter, refreshes the daily reward record and imports a
 * document when the activity starts from a data URI. Permission checks show a ConfirmDialog whose
 * answer arrives in onChoice, which requests runtime permissions below API 30 or opens the
 * all-files-access settings screen on newer versions. An action blocked by missing permission is
 * stored as a code in pendingAction and retried in onResume once access exists. Back presses clear
 * view-model flags one at a time before exiting or showing a rate or remove-ads dialog.
 */
package com.torvozo.ui.home;

import app.inject.BaseHiltActivity;

import callback.SuccessCallbackAdapter;

import kotlin.collections.CollectionsKt;

import app.dialog.RateDialog;
import app.dialog.RemoveAdsDialog;
import app.util.AppUtils;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import app.core.AppContext;

import assets.AssetHolder;

import androidx.lifecycle.ViewModelLazy;

import pager.PageCollectionAdapter;

import ui.walkthrough.PageChangeDispatcher;

import prefs.PrefsHelper;

import com.App;

import app.billing2.BillingManager;
import app.dialog.ChoiceListener;
import app.dialog.ConfirmDialog;
import app.intent.IntentFactory;
import app.doclist.DocListFragment;
import app.event.FileLoadStateEvent;
import app.fragment.ToolsFragment;
import app.obritec.DocFragment;
import app.maindoc.BillingResultHandler;
import app.maindoc.MainDocActions;
import app.maindoc.MainDocClickListener;
import app.maindoc.MainDocLoadingObserver;
import app.maindoc.MainDocTabSelectAction;
import app.maindoc.MainDocViewModelOwner;
import app.share.FileHelper;
import app.share.PermissionHelper;
import app.ui2.BaseActivity2;
import kotlin.io.FilesKt;
import app.docs2.DocFileProvider;
import app.storage.AppPreferences;
import scan.BindingProvider;
import androidx.core.app.ActivityCompat;

import prefs.PrefsViewModel;

import ads.BannerHelper;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvozo.data.model.User;
import com.torvozo.data.model.UserReward;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import databinding.ActivityMainDocBinding;
import androidx.viewbinding.ViewBindings;

public final class MainDocActivity extends BaseHiltActivity implements ChoiceListener, BindingProvider {

    /**
     * Runtime permissions checked one by one below API 30 in hasStoragePermission; the second
     * entry is the write-storage permission written as a plain string.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.WRITE_EXTERNAL_STORAGE"};
    public BillingManager billingManager;
    public AppPreferences sharedPref;
    public PageCollectionAdapter viewPagerAdapter;
    public BannerHelper bannerHelper;
    /**
     * Counts how often hasStoragePermission has shown the confirm dialog; it is capped at one per
     * activity instance, so repeated checks such as those in onResume do not stack dialogs.
     */
    public int permissionRequestCount;
    /**
     * Code of the action waiting on storage permission: 0 clears the scan cache and scans, 1 runs
     * MainDocActions(this, 2), 2 launches the scanner, and -1 means none.
     */
    public int pendingAction = -1;
    /**
     * Counts the file scans onResume has started while the file list was empty; it stops at two.
     */
    public int signInAttempts;
    /**
     * Resolves PrefsViewModel lazily through the three owner providers; getViewModel unwraps it on
     * each call.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PrefsViewModel.class), new MainDocViewModelOwner(this, 1), new MainDocViewModelOwner(this, 0), new MainDocViewModelOwner(this, 2));

    /**
     * Pages for the view pager, in page-index order; filled in restoreState.
     */
    public final ArrayList fragments = new ArrayList<>();
    public ArrayList tabViews;
    public final ActivityResultLauncher permissionLauncher;

    public MainDocActivity() {
        super(6);
        tabViews = new ArrayList<>();
        // Registered during construction because AndroidX rejects launcher registration once the
        // activity has reached STARTED.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new SuccessCallbackAdapter(this, 19));
    }

    @Override
    public final Object inflateBinding() {
        // Inflates without a parent, then looks up each required child in turn; id is updated
        // before every lookup so that it names the view that was missing.
        View inflate = getLayoutInflater().inflate(2131558435, null, false);
        int id = 2131361969;
        LinearLayoutCompat actions = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, 2131361969);
        if (actions != null) {
            id = 2131362007;
            AppCompatImageView btnAiTool = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362007);
            if (btnAiTool != null) {
                id = 2131362020;
                AppCompatTextView btnDoc = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362020);
                if (btnDoc != null) {
                    id = 2131362021;
                    AppCompatTextView btnAll = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362021);
                    if (btnAll != null) {
                        id = 2131362044;
                        AppCompatTextView btnPdf = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362044);
                        if (btnPdf != null) {
                            id = 2131362056;
                            AppCompatTextView btnTools = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362056);
                            if (btnTools != null) {
                                id = 2131362687;
                                FrameLayout containerAds = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362687);
                                if (containerAds != null) {
                                    id = 2131362710;
                                    ShimmerFrameLayout containerShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, 2131362710);
                                    if (containerShimmer != null) {
                                        id = 2131363346;
                                        View indicator = ViewBindings.findChildViewById(inflate, 2131363346);
                                        if (indicator != null) {
                                            id = 2131363810;
                                            ViewPager2 vpMain = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131363810);
                                            if (vpMain != null) {
                                                return new ActivityMainDocBinding((ConstraintLayout) inflate, actions, btnAiTool, btnDoc, btnAll, btnPdf, btnTools, containerAds, containerShimmer, indicator, vpMain);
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
        // Reached only when a lookup returned null, and id still holds that view's id, so the
        // exception names the first missing child.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeData() {
        ((ActivityMainDocBinding) getBinding()).vpMain.registerOnPageChangeCallback(new PageChangeDispatcher(this, 2));
        ((ActivityMainDocBinding) getBinding()).btnAiTool.setOnClickListener(new MainDocClickListener(this, 0));
        ((ActivityMainDocBinding) getBinding()).btnAll.setOnClickListener(new MainDocClickListener(this, 1));
        ((ActivityMainDocBinding) getBinding()).btnDoc.setOnClickListener(new MainDocClickListener(this, 2));
        ((ActivityMainDocBinding) getBinding()).btnTools.setOnClickListener(new MainDocClickListener(this, 3));
        ((ActivityMainDocBinding) getBinding()).btnPdf.setOnClickListener(new MainDocClickListener(this, 4));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        UserReward ur = getSharedPref().getUserReward();
        User user = getSharedPref().getUser();
        // The reward is reset to 50 when no record exists or its stored date differs from the
        // current value of FileHelper.formatDate(3, 0L), so it refreshes at most once per distinct
        // date string.
        if (ur == null || !FileHelper.formatDate(3, 0L).equals(ur.getCurrentDate())) {
            getSharedPref().setUserReward(new UserReward(FileHelper.formatDate(3, 0L), 50));
        }
        // Tab views are kept in the order all, pdf, doc, tools.
        this.tabViews = CollectionsKt.arrayListOf(new AppCompatTextView[]{((ActivityMainDocBinding) getBinding()).btnAll, ((ActivityMainDocBinding) getBinding()).btnPdf, ((ActivityMainDocBinding) getBinding()).btnDoc, ((ActivityMainDocBinding) getBinding()).btnTools});
        // Stores the application's AssetManager in a static field so other code can reach assets
        // without a Context.
        AssetHolder.assetManager = this.getApplicationContext().getAssets();
        ArrayList list = this.fragments;
        // Insertion order fixes the page indices 0 to 3 that the adapter serves.
        list.add(new DocListFragment());
        list.add(new app.dorletor.DocListFragment());
        list.add(new DocFragment());
        list.add(new ToolsFragment());
        FragmentManager fm = this.getSupportFragmentManager();
        Lifecycle lifecycle = this.getLifecycle();
        // The adapter is given the fragment manager and lifecycle, so pages are bound to this
        // activity's lifecycle.
        this.viewPagerAdapter = new PageCollectionAdapter(fm, lifecycle, list);
        ((ActivityMainDocBinding) getBinding()).vpMain.setOffscreenPageLimit(list.size());
        ((ActivityMainDocBinding) getBinding()).vpMain.setPageTransformer(null);
        PageCollectionAdapter pageCollectionAdapter;
        if ((pageCollectionAdapter = this.viewPagerAdapter) != null) {
            ((ActivityMainDocBinding) getBinding()).vpMain.setAdapter(pageCollectionAdapter);
            ((ActivityMainDocBinding) getBinding()).vpMain.setUserInputEnabled(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            throw null;
        }
        // Remember that the app has been opened
        if (!getSharedPref().preferences.getBoolean("open_app", false)) {
            PrefsHelper.putBoolean(getSharedPref().preferences, "open_app", true);
        }
        // Only on a fresh start: when bundle is non-null the activity is being recreated, and
        // skipping the import then stops the same URI from being imported twice.
        if (bundle == null && this.getIntent().getData() != null) {
            App app = App.instance;
            AppContext.getInstance().openedFromLink = true;
            if (AppContext.getInstance().openedFromLink) {
                AppUtils.importDocumentUri(this, this.getIntent().getData(), null);
            }
        }

        // A first-open time of zero means it was never set, so it is stamped only once.
        if (user.getFirstOpenTime() == 0) {
            user.setFirstOpenTime(System.currentTimeMillis());
        }
    }

    @Override
    public final void setAppFlag(boolean hasAds) {
        // With ads, the banner loads into containerAds. Without ads, the container goes to AppHelpers.gone
        // instead.
        if (hasAds) {
            BannerHelper adViewHolder = this.bannerHelper;
            if (adViewHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bannerHelper");
                throw null;
            }
            // The banner loads into containerAds under the placement key "main", and
            // MainDocLoadingObserver(this, 0) receives the loading result.
            BannerHelper.loadBanner(adViewHolder, ((ActivityMainDocBinding) getBinding()).containerAds, "main", new MainDocLoadingObserver(this, 0), 2);
        } else {
            com.bumptech.glide.AppHelpers.gone(((ActivityMainDocBinding) getBinding()).containerAds);
        }
    }

    public final boolean hasStoragePermission() {
        boolean z = true;
        // Below API 30 the loop keeps checking after the first missing permission, so the result
        // is false if either is missing, while the counter still limits the dialog to one showing.
        // Example: both are denied and the count is 0, so the first pass shows the dialog and the
        // count becomes 1, the second pass skips the dialog, and the method returns false.
        if (Build.VERSION.SDK_INT < 30) {
            for (String permission : Arrays.copyOf(PERMISSIONS, 2)) {
                if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                    if (this.permissionRequestCount < 1) {
                        this.permissionRequestCount++;
                        AppUtils.showDialogSafely(this, new ConfirmDialog());
                    }
                    z = false;
                }
            }
        } else if (!Environment.isExternalStorageManager()) {
            if (this.permissionRequestCount < 1) {
                this.permissionRequestCount++;
                AppUtils.showDialogSafely(this, new ConfirmDialog());
            }
            z = false;
        }
        return z;
    }

    /**
     * Throws if sharedPref has not been set from outside before the first call; restoreState,
     * onBackPressed and other methods all read preferences through here.
     */
    public final AppPreferences getSharedPref() {
        AppPreferences sharedPref = this.sharedPref;
        if (sharedPref != null) {
            return sharedPref;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    @Override
    public final void onChoice(boolean isPermissionGranted, boolean askPermAgain) {
        if (isPermissionGranted) {
            if (Build.VERSION.SDK_INT < 30) {
                Ref.BooleanRef flag = new Ref.BooleanRef();
                // Whether the rationale should show is recorded before the request and passed with
                // askPermAgain to the result callback.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    flag.element = true;
                }

                PermissionHelper.INSTANCE.updatePermissionList();
                PermissionHelper.requestPermissions(new MainDocTabSelectAction(flag, askPermAgain, this));
            } else {
                App app = App.instance;
                // openedSettings is set before the app leaves for the settings screen.
                AppContext.getInstance().openedSettings = true;
                if (!Environment.isExternalStorageManager()) {
                    try {
                        Uri uri = Uri.parse("package:com.pdfreader.pdfviewer.document.office");
                        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", uri);
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse(String.format("package:%s", new Object[]{getApplicationContext().getPackageName()})));
                        //start Activity
                        startActivity(intent);
                    } catch (Exception e) {
                        //Send User to Default "All File Access"
                        Intent intent2 = new Intent();
                        intent2.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                        startActivity(intent2);
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Posts FileLoadStateEvent(0) on the default EventBus so subscribers learn that access
            // was declined.
            EventBus.getDefault().post(new FileLoadStateEvent(0));
        }
    }

    public final PrefsViewModel getViewModel() {
        return (PrefsViewModel) viewModel.getValue();
    }

    /**
     * Without permission it stores action 2 and shows the dialog, and onResume runs this method
     * again once access exists; otherwise the scanner starts after an interstitial.
     */
    public final void launchDocumentScanner() {
        if (!AppUtils.hasStoragePermissions(this)) {
            this.pendingAction = 2;
            AppUtils.showDialogSafely(this, new ConfirmDialog());
        } else {
            BaseActivity2.showInterstitial(this, new MainDocActions(this, 1));
        }
    }

    public final void clearScanCacheAndScan() {
        if (!AppUtils.hasStoragePermissions(this)) {
            this.pendingAction = 0;
            AppUtils.showDialogSafely(this, new ConfirmDialog());
            return;
        }
        // The scanner's cache folder is deleted recursively before each scan so files from an
        // earlier session do not remain.
        File scanCacheDir = new File(this.getCacheDir(), "mlkit_docscan_ui_client");
        if (scanCacheDir.exists()) {
            FilesKt.deleteRecursively(scanCacheDir);
        }
        BaseActivity2.showInterstitial(this, new MainDocActions(this, 0));
    }


    @Override
    public final void onBackPressed() {
        // initialized acts as an "exit prompt shown" flag: the first press that gets through sets
        // it, and the next press clears it and exits.
        if (getViewModel().initialized) {
            setExitPromptVisible(false);
            super.onBackPressed();
        } else if (Intrinsics.areEqual(getViewModel().adsEnabledLive.getValue(), Boolean.TRUE)) {
            getViewModel().adsEnabledLive.setValue(Boolean.FALSE);
        } else if (Intrinsics.areEqual(getViewModel().loadingLive.getValue(), Boolean.TRUE)) {
            getViewModel().loadingLive.setValue(Boolean.FALSE);
        } else if (Intrinsics.areEqual(getViewModel().premiumLive.getValue(), Boolean.TRUE)) {
            getViewModel().premiumLive.setValue(Boolean.FALSE);
        } else {
            // Defaults mean the rate dialog shows until close_app_first_time becomes false or
            // rate_app becomes true, and after that the remove-ads dialog shows.
            if (getSharedPref().preferences.getBoolean("close_app_first_time", true) && !getSharedPref().preferences.getBoolean("rate_app", false)) {
                AppUtils.showDialogSafely(this, new RateDialog());
            } else {
                AppUtils.showDialogSafely(this, new RemoveAdsDialog());
            }
        }
    }

    public final void setExitPromptVisible(boolean show) {
        // The flag is mirrored into eventLive, which setupViews observes through
        // MainDocLoadingObserver(this, 1).
        this.getViewModel().initialized = show;
        if (show) {
            getViewModel().eventLive.setValue(true);
        } else {
            getViewModel().eventLive.setValue(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An empty file list starts a scan only when storage access exists, and at most twice per
        // activity instance; hasStoragePermission may show the confirm dialog here as well.
        if (DocFileProvider.allFiles.size() == 0) {
            if (this.hasStoragePermission() && signInAttempts < 2) {
                signInAttempts += 1;
                DocFileProvider.startScan();
            }
        }
        // Continue the action that was waiting for the permission
        if (AppUtils.hasStoragePermissions(this) && this.pendingAction >= 0) {
            int action = this.pendingAction;
            if (action == 0) {
                this.clearScanCacheAndScan();
            } else if (action == 1) {
                if (!AppUtils.hasStoragePermissions(this)) {
                    this.pendingAction = 1;
                    AppUtils.showDialogSafely(this, new ConfirmDialog());
                } else {
                    BaseActivity2.showInterstitial(this, new MainDocActions(this, 2));
                }
            } else if (action == 2) {
                this.launchDocumentScanner();
            }
        }
        // Cleared on every resume, so a pending action lasts one resume only and is dropped if
        // permission is still missing then.
        this.pendingAction = -1;
    }

    @Override
    public final void setupViews() {
        BillingManager billingManager = this.billingManager;
        if (billingManager != null) {
            // The billing listener is added before the observer, and the observer is tied to this
            // activity's lifecycle, so it stops receiving updates when the activity is destroyed.
            billingManager.addListener(new BillingResultHandler(this, 0));
            this.getViewModel().eventLive.observe(this, new MainDocLoadingObserver(this, 1)::invoke);
        } else {
            // Reached only when billingManager was never set from outside before setupViews ran.
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
    }
}
