/*
 * Shows the result of a scan. It reads a scanned PDF path and a list of scanned images from the
 * launching intent, then fills in the file name, the path, an image count and a thumbnail of the
 * first image. inflateBinding builds the ListItemBinding that every other method reads through
 * getViewBinding. restoreState sets up the toolbar helper and fills in the content, and
 * observeData attaches indexed click listeners to the bound views and the toolbar. An
 * UpdateDocFileEvent replaces the shown name and path and keeps currentFile in step; the Hilt
 * component manager is created lazily and shared through a lock.
 */
package com.torvozo.ui.handlefile.scan.result;

import app.dialog.BundleExtras;

import app.inject.ActionHandler;
import app.inject.ActivityInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import J8.ClickListener;

import kotlin.collections.CollectionsKt;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.AppHelpers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Image;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

import app.ads.NativeAdLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.ui2.BaseActivity2;

import app.toolbar.SignatureController;

import app.binding2.ListItemBinding;
import app.binding2.MainSearchBinding;

import app.event.UpdateDocFileEvent;

import app.docs2.DocFileProvider;
import androidx.viewbinding.ViewBindings;

public final class ResultScanActivity extends BaseActivity2 implements GeneratedComponentManagerHolder {

    /**
     * Equals the fallback restoreState uses for bundleType when the intent has no "bundle_type"
     * extra.
     */
    public static final int DEFAULT_TYPE = 0;

    public SavedStateHandleHolder viewModelHolder;
    public volatile ActivityComponentManager componentManager;
    /**
     * The scanned PDF being shown. It stays null unless restoreState finds an existing file at the
     * intent path, and onUpdateDocFile replaces it with the updated path.
     */
    public File currentFile;
    /**
     * The entry from DocFileProvider.allFiles whose path equals the scanned file's path; it stays
     * null when no entry matches.
     */
    public DocFile currentDocFile;
    /**
     * Read from the "bundle_type" extra. A value of 1 hides footerText and any other value shows
     * it.
     */
    public int bundleType;
    /**
     * Guards creation of componentManager so that concurrent callers end up sharing one instance.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final SignatureController toolbarHelper;
    /**
     * Images received from the intent. Its size drives the count text and its first element drives
     * the thumbnail.
     */
    public final ArrayList<Image> imageList;

    public ResultScanActivity() {
        // The injector runs when the activity's context becomes available rather than in this
        // constructor.
        addOnContextAvailableListener(new ActivityInjector(this, 5));
        toolbarHelper = new SignatureController(17);
        imageList = new ArrayList<>();
    }

    @Override
    public final Object inflateBinding() {
        // Each required child is checked in a fixed order, and missingId is set before each
        // lookup. The first lookup that returns null drops out of the nested ifs and names that id
        // in the exception. Several views are only checked for presence and are not passed to
        // ListItemBinding.
        View root = getLayoutInflater().inflate(2131558439, null, false);
        int missingId = 2131362037;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362037);
        if (titleText != null) {
            missingId = 2131362046;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362046);
            if (subtitleText != null) {
                missingId = 2131362222;
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131362222) != null) {
                    missingId = 2131362421;
                    FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(root, 2131362421);
                    if (frame != null) {
                        missingId = 2131362571;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, 2131362571);
                        if (iconView != null) {
                            missingId = 2131362634;
                            AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362634);
                            if (arrowImage != null) {
                                missingId = 2131362687;
                                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, 2131362687);
                                if (contentFrame != null) {
                                    missingId = 2131362681;
                                    if ((ShimmerFrameLayout) ViewBindings.findChildViewById(root, 2131362681) != null) {
                                        missingId = 2131362773;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131362773) != null) {
                                            missingId = 2131362783;
                                            LinearLayoutCompat switchRow = (LinearLayoutCompat) ViewBindings.findChildViewById(root, 2131362783);
                                            if (switchRow != null) {
                                                missingId = 2131363376;
                                                if ((ScrollView) ViewBindings.findChildViewById(root, 2131363376) != null) {
                                                    missingId = 2131363609;
                                                    View toolbarView = ViewBindings.findChildViewById(root, 2131363609);
                                                    if (toolbarView != null) {
                                                        // The view at this id is wrapped as its own
                                                        // MainSearchBinding, which restoreState later hands
                                                        // to the toolbar helper.
                                                        MainSearchBinding emptyState = MainSearchBinding.bind(toolbarView);
                                                        missingId = 2131363700;
                                                        AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131363700);
                                                        if (valueText != null) {
                                                            missingId = 2131363704;
                                                            TextView hintText = (TextView) ViewBindings.findChildViewById(root, 2131363704);
                                                            if (hintText != null) {
                                                                missingId = 2131363708;
                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131363708) != null) {
                                                                    missingId = 2131363709;
                                                                    AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131363709);
                                                                    if (footerText != null) {
                                                                        missingId = 2131363728;
                                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131363728) != null) {
                                                                            return new ListItemBinding((ConstraintLayout) root, titleText,
                                                                                    subtitleText, frame, iconView, arrowImage, contentFrame,
                                                                                    switchRow, emptyState, valueText, hintText, footerText);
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
            }
        }
        // At this point missingId holds the id whose lookup just failed, because each step assigns
        // it before looking up the view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeData() {
        // Each ClickListener receives this activity plus an index from 0 to 5, and the index is
        // the only thing that tells the six handlers apart.
        ActionHandler actionHandler = new ActionHandler(this, 3);
        toolbarHelper.attach(this, null, actionHandler);

        AppHelpers.onClick(((ListItemBinding) getViewBinding()).switchRow, new ClickListener(this, 0));
        AppHelpers.onClick(((ListItemBinding) getViewBinding()).bodyText, new ClickListener(this, 1));
        AppHelpers.onClick(((ListItemBinding) getViewBinding()).footerText, new ClickListener(this, 2));
        AppHelpers.onClick(((ListItemBinding) getViewBinding()).arrowImage, new ClickListener(this, 3));
        AppHelpers.onClick(((ListItemBinding) getViewBinding()).labelText, new ClickListener(this, 4));

        ClickListener backListener = new ClickListener(this, 5);
        // Index 5 goes to the toolbar helper instead of to a view of the layout.
        toolbarHelper.setListener(backListener);
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int index = 0;
        // A missing intent and a missing extra both give 0, so only an explicit 1 changes the
        // footer visibility.
        bundleType = intent != null ? intent.getIntExtra("bundle_type", 0) : 0;

        MainSearchBinding emptyState = ((ListItemBinding) getViewBinding()).emptyState;
        SignatureController toolbarHelper = this.toolbarHelper;
        // The helper's binding and activity are assigned before configure runs on them.
        toolbarHelper.searchBinding = emptyState;
        toolbarHelper.activity = this;
        String title = getString(2131886711);
        SignatureController.configure(toolbarHelper, title, 2131100485, 2131100485, 2131100814, 2131231306, 4048);

        // The native ad is placed into the bound iconFrame.
        NativeAdLoader.loadNativeAd(this, ((ListItemBinding) getViewBinding()).iconFrame, 3, 24);

        // A missing path or a nonexistent file leaves currentFile null, so the name and path
        // labels below are set to null.
        String scanPdfPath = getIntent().getStringExtra("bundle_pdf_scan");
        if (scanPdfPath != null) {
            File pdfFile = new File(scanPdfPath);
            if (pdfFile.exists()) {
                try {
                    currentFile = pdfFile;
                    // The file is scanned before DocFileProvider.allFiles is searched for a
                    // matching entry.
                    DocFileProvider.scanFile(pdfFile);

                    // Remember the known document that points at the scanned file
                    for (Object item : DocFileProvider.allFiles) {
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        DocFile docFile = (DocFile) item;
                        // Paths are compared as strings and the loop never breaks, so when several
                        // entries match, the last one is kept.
                        if (Intrinsics.areEqual(docFile.getFile(), pdfFile.getPath())) {
                            currentDocFile = docFile;
                        }
                        index = next;
                    }

                    DocFile currentDocFile = this.currentDocFile;
                    if (currentDocFile != null) {
                        DocFileProvider.showPreview(currentDocFile);
                    } else {
                        DocFileProvider.toDocFile(pdfFile);
                    }
                } catch (Throwable e) {
                    // Any failure in scanning or matching is only logged, so image handling still
                    // runs, and currentFile may already be set by then.
                    Log.d("hehehehe", "initConfig: " + e.getMessage());
                }
            }
        }

        Intent imageIntent = getIntent();
        ArrayList<Image> scanImages;
        // From API 33 the list is read through BundleExtras; older versions read the
        // "bundle_image_scan" extra directly.
        if (Build.VERSION.SDK_INT >= 33) {
            scanImages = BundleExtras.getScannedImages(imageIntent);
        } else {
            scanImages = imageIntent.getParcelableArrayListExtra("bundle_image_scan");
        }
        if (scanImages != null) {
            imageList.addAll(scanImages);

            ((ListItemBinding) getViewBinding()).titleText.setText(String.valueOf(imageList.size()) + " " + getString(2131886602));
            try {
                RequestManager requestManager = Glide.with(this);
                // On an empty list, first throws, and the catch below leaves the thumbnail unset;
                // the same happens to any exception while building the Glide request.
                File imageFile = new File(CollectionsKt.first(imageList).getUrl());
                requestManager.as(Drawable.class).load(imageFile).into(((ListItemBinding) getViewBinding()).iconView);
            } catch (Exception ignored) {
            }
        }

        ((ListItemBinding) getViewBinding()).labelText.setText(currentFile != null ? currentFile.getName() : null);
        ((ListItemBinding) getViewBinding()).infoText.setText(currentFile != null ? currentFile.getAbsolutePath() : null);

        // The check runs after content is filled in, so footer visibility depends only on the
        // intent extra.
        if (bundleType == 1) {
            AppHelpers.gone(((ListItemBinding) getViewBinding()).footerText);
        } else {
            AppHelpers.visible(((ListItemBinding) getViewBinding()).footerText);
        }
    }

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager componentManager() {
        // componentManager is volatile, and the second check inside the lock keeps a racing thread
        // from creating a second manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-provided view models resolve for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // viewModelHolder stays null unless the application implements GeneratedComponentManager,
        // which is why onDestroy checks it for null.
        if (getApplication() instanceof GeneratedComponentManager
                && (viewModelHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            // Extras are supplied only when the holder reports itself invalid.
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = viewModelHolder;
        if (holder != null) {
            // Clearing releases the holder tied to this activity instance.
            holder.clear();
        }
    }

    /**
     * Delivered on the main thread, so the labels can be updated directly. currentFile follows the
     * new path, but currentDocFile is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDocFile(@NotNull UpdateDocFileEvent event) {
        DocFile docFile = event.docFile;
        ((ListItemBinding) getViewBinding()).labelText.setText(docFile.getFileName());
        ((ListItemBinding) getViewBinding()).infoText.setText(docFile.getFile());
        currentFile = new File(docFile.getFile());
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on the first call through componentManager().
        return componentManager().generatedComponent();
    }

    @Override
    public final void setupViews() {
    }
}
