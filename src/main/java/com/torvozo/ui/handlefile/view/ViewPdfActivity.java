/*
 * Shows a PDF from the launching intent's Uri in a PDF viewer, with a controls bar on top, a
 * bottom bar and an ad slot, using viewing options stored in preferences. restoreState reads the
 * intent extras and stored options, builds the PDFView configurator kept in pdfView, fills the
 * file-name label and updates view counters that may open a rating dialog or the premium screen.
 * apply2, onFileSelected, onNameEntered and onValue reuse that configurator, so they need
 * restoreState to have run first. Event-bus handlers keep docFile current or close the screen, and
 * onStop saves the current page on a background IO coroutine.
 */
package com.torvozo.ui.handlefile.view;

import ads.BannerHelper;
import app.binding2.PdfControlsBinding;
import app.binding2.ViewPdfBinding;
import app.core.AppContext;
import app.dialog.DismissListener;
import app.dialog.FileActionCallback;
import app.dialog.IntCallback;
import app.dialog.OptionsCallback;
import app.dialog.RateDialog;
import app.dialog.WelcomeDialogFragment;
import app.docs2.DocFileProvider;
import app.docs2.DocTypes;
import app.docs2.UpdateDocStatusJob;
import app.event.RemoveFileEvent;
import app.event.UpdateDocFileEvent;
import prefs.PrefsHelper;
import app.inject.ActivityInjector;
import kotlin.jvm.internal.Intrinsics;
import app.pdfview.PdfActionClickListener;
import app.pdfview.PdfActivityHolder;
import app.pdfview.PdfAnimatorListener;
import app.pdfview.PdfClickListener;
import app.pdfview.PdfFileLoaderKt;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import app.share.FileHelper;
import app.storage.AppPreferences;
import app.ui2.BaseActivity2;
import app.util.AppUtils;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModelProvider;

import com.artifex.sonui.editor.SOTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.ViewFileOptions;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import androidx.viewbinding.ViewBindings;
import androidx.core.os.BundleKt;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Result;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ViewPdfActivity extends BaseActivity2 implements FileActionCallback, OptionsCallback, IntCallback, DismissListener, GeneratedComponentManager<Object> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read only by setAppFlag(true), which throws an uninitialized-property exception if it is
     * still null there.
     */
    public BannerHelper bannerHelper;
    /**
     * Taken from the "intent_start_open" extra. When true, leaving this screen starts
     * MainDocActivity instead of a plain back navigation.
     */
    public boolean openedFromIntent;
    /**
     * Set in onCreate only when the Application is a GeneratedComponentManager, and cleared in
     * onDestroy. It stays null otherwise, which onDestroy tolerates.
     */
    public SavedStateHandleHolder creationExtrasHolder;
    /**
     * Volatile so the double-checked locking in getActivityComponentManager publishes a fully
     * built manager to other threads.
     */
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * The page that onStop hands to UpdateDocStatusJob. No method in this class assigns it, so it
     * stays 0 unless something outside writes it.
     */
    public int currentPage;
    public boolean pendingReload;
    /**
     * Set to true by onValue whenever a page jump is requested from a dialog.
     */
    public boolean pageChanged;
    /**
     * While true, a back press plays the entrance animation instead of leaving. This class only
     * reads it.
     */
    public boolean introAnimationPending;
    /**
     * Can be null. It comes from the "DOC_FILE_BUNDLE" extra, from the Uri's path, or from the
     * background loader started for content Uris.
     */
    public DocFile docFile;
    /**
     * Required: restoreState throws if the intent carries no data Uri. Every later read throws an
     * uninitialized-property exception if it is unset.
     */
    public Uri fileUri;
    /**
     * The one configurator built in restoreState. Option changes and password retries call load()
     * on it again rather than building a new one.
     */
    public PDFView.Configurator pdfView;
    /**
     * The options last applied. apply2 compares incoming options against this copy to decide
     * whether a reload is needed.
     */
    public ViewFileOptions viewOptions;
    /**
     * A color resource id chosen from the night-mode bits of the configuration. It is used for the
     * status bar and as the background of the bottom bar and the page bar.
     */
    public int statusBarColor;
    public int savedPage;
    /**
     * Replaced with a new DefaultScrollHandle whenever apply2 reloads the document.
     */
    public DefaultScrollHandle pageNumberView;
    /**
     * Read through getSharedPref, which throws instead of returning null when this field was never
     * assigned.
     */
    public AppPreferences preferences;
    /**
     * Monitor used only by getActivityComponentManager.
     */
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Fixed to 1000 ms in the constructor.
     */
    public final long shortDelay;
    /**
     * Fixed to 500 ms in the constructor. Every animator in animateEntrance uses it as its
     * duration.
     */
    public final long animationDuration;
    /**
     * Fixed to true in the constructor and returned by isResultScreen.
     */
    public final boolean adsEnabled;
    /** Set once the banner below the pages has loaded and its placeholder is gone. */
    public boolean isPdfLoaded;

    /**
     * Runs on the main thread. It replaces docFile with the event's file and shows that file's
     * name. A null docFile in the event clears the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDocFile(@NotNull UpdateDocFileEvent updateDocFileEvent) {
        Intrinsics.checkNotNullParameter(updateDocFileEvent, "event");
        this.docFile = updateDocFileEvent.docFile;
        TextView textView = ((ViewPdfBinding) getViewBinding()).controls.fileNameText;
        DocFile docFile = this.docFile;
        textView.setText(docFile != null ? docFile.getFileName() : null);
    }

    /**
     * The event's contents are never examined: every RemoveFileEvent received closes this screen,
     * whichever file it names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDocFile(@NotNull RemoveFileEvent removeFileEvent) {
        Intrinsics.checkNotNullParameter(removeFileEvent, "event");
        finish();
    }

    /**
     * The ActivityInjector is registered as a context-available listener, so it runs when the
     * context becomes available at creation, before the onCreate body.
     */
    public ViewPdfActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 10));
        this.shortDelay = 1000L;
        this.animationDuration = 500L;
        this.adsEnabled = true;
    }

    /**
     * Inflates the layout and resolves every required child. Several views are looked up only to
     * prove they exist and are not stored in the binding.
     */
    @Override
    public final Object inflateBinding() {
        View root = getLayoutInflater().inflate(2131558437, null, false);
        int missingId;
        // Each required child view is looked up in turn; the first missing one is reported below.
        views: {
            // missingId is updated before each lookup, so after a break it still names the view
            // that failed.
            missingId = 2131361968;
            LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(root, 2131361968);
            if (bottomBar == null) break views;
            missingId = 2131362014;
            ImageViewTheme themeOption1 = (ImageViewTheme) ViewBindings.findChildViewById(root, 2131362014);
            if (themeOption1 == null) break views;
            missingId = 2131362029;
            if ((ImageViewTheme) ViewBindings.findChildViewById(root, 2131362029) == null) break views;
            missingId = 2131362033;
            ImageViewTheme themeOption2 = (ImageViewTheme) ViewBindings.findChildViewById(root, 2131362033);
            if (themeOption2 == null) break views;
            missingId = 2131362041;
            ImageViewTheme themeOption3 = (ImageViewTheme) ViewBindings.findChildViewById(root, 2131362041);
            if (themeOption3 == null) break views;
            missingId = 2131362052;
            ImageViewTheme themeOption4 = (ImageViewTheme) ViewBindings.findChildViewById(root, 2131362052);
            if (themeOption4 == null) break views;
            missingId = 2131362054;
            ImageViewTheme themeOption5 = (ImageViewTheme) ViewBindings.findChildViewById(root, 2131362054);
            if (themeOption5 == null) break views;
            missingId = 2131362677;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131362677);
            if (adContainer == null) break views;
            missingId = 2131362710;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, 2131362710);
            if (shimmerLayout == null) break views;
            missingId = 2131362727;
            View dividerTop = ViewBindings.findChildViewById(root, 2131362727);
            if (dividerTop == null) break views;
            missingId = 2131362728;
            View dividerBottom = ViewBindings.findChildViewById(root, 2131362728);
            if (dividerBottom == null) break views;
            missingId = 2131363128;
            PDFView pdfViewer = (PDFView) ViewBindings.findChildViewById(root, 2131363128);
            if (pdfViewer == null) break views;
            missingId = 2131363608;
            View controlsView = ViewBindings.findChildViewById(root, 2131363608);
            if (controlsView == null) break views;

            // From here on the lookups search inside the included controls view instead of the
            // root.
            missingId = 2131361950;
            if ((AppCompatImageButton) ViewBindings.findChildViewById(controlsView, 2131361950) == null) break views;
            missingId = 2131362012;
            FrameLayout controlFrame1 = (FrameLayout) ViewBindings.findChildViewById(controlsView, 2131362012);
            if (controlFrame1 == null) break views;
            missingId = 2131362076;
            FrameLayout controlFrame2 = (FrameLayout) ViewBindings.findChildViewById(controlsView, 2131362076);
            if (controlFrame2 == null) break views;
            missingId = 2131362038;
            FrameLayout controlFrame3 = (FrameLayout) ViewBindings.findChildViewById(controlsView, 2131362038);
            if (controlFrame3 == null) break views;
            missingId = 2131362087;
            FrameLayout controlFrame4 = (FrameLayout) ViewBindings.findChildViewById(controlsView, 2131362087);
            if (controlFrame4 == null) break views;
            missingId = 2131362045;
            FrameLayout controlFrame5 = (FrameLayout) ViewBindings.findChildViewById(controlsView, 2131362045);
            if (controlFrame5 == null) break views;
            missingId = 2131362091;
            FrameLayout controlFrame6 = (FrameLayout) ViewBindings.findChildViewById(controlsView, 2131362091);
            if (controlFrame6 == null) break views;
            missingId = 2131362100;
            FrameLayout controlFrame7 = (FrameLayout) ViewBindings.findChildViewById(controlsView, 2131362100);
            if (controlFrame7 == null) break views;
            missingId = 2131362394;
            SOTextView fileNameText = (SOTextView) ViewBindings.findChildViewById(controlsView, 2131362394);
            if (fileNameText == null) break views;
            // The controls view is cast to FrameLayout. A different root type in that layout would
            // throw ClassCastException here.
            FrameLayout controlsRoot = (FrameLayout) controlsView;
            missingId = 2131362458;
            if ((Guideline) ViewBindings.findChildViewById(controlsView, 2131362458) == null) break views;
            missingId = 2131362460;
            if ((Guideline) ViewBindings.findChildViewById(controlsView, 2131362460) == null) break views;
            missingId = 2131362518;
            if ((ImageViewTheme) ViewBindings.findChildViewById(controlsView, 2131362518) == null) break views;
            missingId = 2131362519;
            if ((ImageViewTheme) ViewBindings.findChildViewById(controlsView, 2131362519) == null) break views;
            missingId = 2131362532;
            ImageViewTheme actionButton = (ImageViewTheme) ViewBindings.findChildViewById(controlsView, 2131362532);
            if (actionButton == null) break views;
            missingId = 2131362575;
            if ((ImageViewTheme) ViewBindings.findChildViewById(controlsView, 2131362575) == null) break views;
            missingId = 2131362603;
            if ((ImageViewTheme) ViewBindings.findChildViewById(controlsView, 2131362603) == null) break views;
            missingId = 2131362628;
            if ((ImageViewTheme) ViewBindings.findChildViewById(controlsView, 2131362628) == null) break views;
            missingId = 2131362643;
            if ((ImageViewTheme) ViewBindings.findChildViewById(controlsView, 2131362643) == null) break views;
            missingId = 2131362644;
            if ((ImageViewTheme) ViewBindings.findChildViewById(controlsView, 2131362644) == null) break views;
            missingId = 2131362708;
            FrameLayout controlFrame8 = (FrameLayout) ViewBindings.findChildViewById(controlsView, 2131362708);
            if (controlFrame8 == null) break views;
            missingId = 2131362717;
            FrameLayout controlFrame9 = (FrameLayout) ViewBindings.findChildViewById(controlsView, 2131362717);
            if (controlFrame9 == null) break views;
            missingId = 2131362718;
            if ((LinearLayout) ViewBindings.findChildViewById(controlsView, 2131362718) == null) break views;
            missingId = 2131362719;
            if ((LinearLayout) ViewBindings.findChildViewById(controlsView, 2131362719) == null) break views;
            missingId = 2131363609;
            ConstraintLayout pageBar = (ConstraintLayout) ViewBindings.findChildViewById(controlsView, 2131363609);
            if (pageBar == null) break views;
            missingId = 2131363673;
            if ((TextView) ViewBindings.findChildViewById(controlsView, 2131363673) == null) break views;

            // controlsRoot appears twice in this argument list: once as the controls binding's
            // root and once again further along.
            PdfControlsBinding controls = new PdfControlsBinding(controlsRoot, controlFrame1, controlFrame2,
                    controlFrame3, controlFrame4, controlFrame5, controlFrame6,
                    controlFrame7, fileNameText, controlsRoot, actionButton,
                    controlFrame8, controlFrame9, pageBar);
            return new ViewPdfBinding((ConstraintLayout) root, bottomBar,
                    themeOption1, themeOption2, themeOption3, themeOption4, themeOption5,
                    adContainer, shimmerLayout, dividerTop, dividerBottom, pdfViewer,
                    controls);
        }
        // Reached only through a break. The resource name of the last id tried is put into the
        // exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Attaches click listeners to the five theme options (PdfClickListener codes 0, 2, 3, 4 and 5)
     * and to two control frames (PdfActionClickListener codes 0 and 1). What each code does is
     * decided inside those listener classes.
     */
    @Override
    public final void observeData() {
        com.bumptech.glide.AppHelpers.onClick(((ViewPdfBinding) getViewBinding()).themeOption1, new PdfClickListener(this, 0));
        com.bumptech.glide.AppHelpers.onClick(((ViewPdfBinding) getViewBinding()).themeOption2, new PdfClickListener(this, 2));
        com.bumptech.glide.AppHelpers.onClick(((ViewPdfBinding) getViewBinding()).themeOption3, new PdfClickListener(this, 3));
        com.bumptech.glide.AppHelpers.onClick(((ViewPdfBinding) getViewBinding()).themeOption4, new PdfClickListener(this, 4));
        com.bumptech.glide.AppHelpers.onClick(((ViewPdfBinding) getViewBinding()).themeOption5, new PdfClickListener(this, 5));
        ((ViewPdfBinding) getViewBinding()).controls.controlFrame2.setOnClickListener(new PdfActionClickListener(this, 0));
        ((ViewPdfBinding) getViewBinding()).controls.controlFrame5.setOnClickListener(new PdfActionClickListener(this, 1));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        boolean showRate = false;
        // Clears the app-wide openFlag each time this screen restores its state.
        AppContext.getInstance().openFlag = false;
        this.docFile = (DocFile) getIntent().getParcelableExtra("DOC_FILE_BUNDLE");
        this.openedFromIntent = getIntent().getBooleanExtra("intent_start_open", false);
        // Records in preferences that a document has been opened at least once.
        getSharedPref().preferences.edit().putBoolean("document_opened_key", true).apply();
        Intent intent = getIntent();
        Uri data = intent != null ? intent.getData() : null;
        // Throws a NullPointerException when the intent has no data Uri. Everything below relies
        // on fileUri being set.
        Intrinsics.checkNotNull(data);
        this.fileUri = data;
        // Falls back to a freshly constructed ViewFileOptions when none are stored.
        ViewFileOptions viewFileOptions = getSharedPref().getViewFileOptions();
        if (viewFileOptions == null) {
            viewFileOptions = new ViewFileOptions();
        }
        this.viewOptions = viewFileOptions;
        // Night mode always follows the app's dark-theme setting on entry, overriding whatever the
        // stored options held.
        viewFileOptions.setNightMode(getSharedPref().isDarkTheme());
        ViewFileOptions viewFileOptions2 = this.viewOptions;
        if (viewFileOptions2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // Window flag 128 is added or cleared to match the keep-screen option. apply2 repeats this
        // step for later changes.
        if (viewFileOptions2.isKeepScreen()) {
            getWindow().addFlags(128);
        } else {
            getWindow().clearFlags(128);
        }
        ViewFileOptions viewFileOptions3 = this.viewOptions;
        if (viewFileOptions3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // Requested orientation 1 is used when getInPortrait() is true, otherwise 0.
        setRequestedOrientation(viewFileOptions3.getInPortrait() ? 1 : 0);
        // Without a DocFile from the intent, a content Uri starts the async loader, which runs
        // once the lifecycle reaches CREATED. Any other Uri is turned into a DocFile from its
        // path, and a null path leaves docFile null.
        if (this.docFile == null) {
            Uri uri = this.fileUri;
            if (uri == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uriFile");
                throw null;
            }
            String string = uri.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            if (StringsKt.startsWith(string, "content://", false)) {
                if (this.docFile == null) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                    Function2 loader = PdfFileLoaderKt.pdfFileLoader(this);
                    scope.launchWhenCreated(loader);
                }
            } else {
                Uri uri2 = this.fileUri;
                if (uri2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uriFile");
                    throw null;
                }
                String path = uri2.getPath();
                DocFile file;
                if (path != null) {
                    file = DocFileProvider.toDocFile(new File(path));
                } else {
                    file = null;
                }
                this.docFile = file;
            }
        }
        com.bumptech.glide.AppHelpers.visible(((ViewPdfBinding) getViewBinding()).controls.controlFrame5);
        this.pageNumberView = new DefaultScrollHandle(this);
        Intent intent2 = getIntent();
        // The "START_PAGE" extra, 0 when absent, is passed unchanged as the viewer's initial page.
        int intExtra = intent2 != null ? intent2.getIntExtra("START_PAGE", 0) : 0;
        PDFView pdfViewer = ((ViewPdfBinding) getViewBinding()).pdfViewer;
        Uri uri3 = this.fileUri;
        if (uri3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uriFile");
            throw null;
        }
        UriSource uriSource = new UriSource(uri3);
        // The viewer options are inverted booleans. Example: vertical view with continuous pages
        // gives swipeHorizontal(false) and pageFling(false), while horizontal view with single
        // pages gives true for both.
        PDFView.Configurator pdfConfigurator = pdfViewer.fromSource(uriSource);
        pdfConfigurator.defaultPage(intExtra);
        ViewFileOptions viewFileOptions4 = this.viewOptions;
        if (viewFileOptions4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        pdfConfigurator.nightMode(viewFileOptions4.isNightMode());
        ViewFileOptions viewFileOptions5 = this.viewOptions;
        if (viewFileOptions5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        pdfConfigurator.swipeHorizontal(!viewFileOptions5.isViewVertical());
        ViewFileOptions viewFileOptions6 = this.viewOptions;
        if (viewFileOptions6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        pdfConfigurator.pageFling(!viewFileOptions6.isContinuePage());
        pdfConfigurator.enableAnnotationRendering(true);
        pdfConfigurator.scrollHandle(this.pageNumberView);
        pdfConfigurator.autoSpacing(true);
        // Stored before load so that apply2, the password callbacks and onValue all work on this
        // same configurator.
        this.pdfView = pdfConfigurator;
        pdfConfigurator.load();
        // Each callback gets its own PdfActivityHolder wrapping this activity.
        pdfConfigurator.onPageChange(new PdfActivityHolder(this));
        pdfConfigurator.onLoad(new PdfActivityHolder(this));
        pdfConfigurator.onError(new PdfActivityHolder(this));
        pdfConfigurator.onRender(new PdfActivityHolder(this));
        // The uiMode bits masked with 0x30 are compared with 32 to choose between two color
        // resources.
        this.statusBarColor = (getResources().getConfiguration().uiMode & 0x30) == 32 ? 2131100224 : 2131100478;
        getWindow().setStatusBarColor(ContextCompat.getColor(this, this.statusBarColor));
        TextView textView2 = ((ViewPdfBinding) getViewBinding()).controls.fileNameText;
        Uri uri4 = this.fileUri;
        if (uri4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uriFile");
            throw null;
        }
        String name = null;
        String scheme = uri4.getScheme();
        // The hashCode comparison is a cheap first test before the exact equals("content") check.
        // Only content Uris query the ContentResolver.
        if (scheme != null && scheme.hashCode() == 951530617 && scheme.equals("content")) {
            Object nameResult;
            try {
                // A null cursor gives a null name. On an empty cursor, moveToFirst fails and
                // getString throws; the outer catch turns that into a failure, so the label gets
                // null.
                Cursor cursorQuery = getContentResolver().query(uri4, null, null, null, null);
                if (cursorQuery == null) {
                    nameResult = null;
                } else {
                    try {
                        cursorQuery.moveToFirst();
                        nameResult = cursorQuery.getString(cursorQuery.getColumnIndexOrThrow("_display_name"));
                    } catch (Throwable th) {
                        // closeFinally closes the cursor on both the failing and the normal path,
                        // and it rethrows into the outer catch.
                        CloseableKt.closeFinally(cursorQuery, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(cursorQuery, null);
                }
            } catch (Throwable th) {
                nameResult = ResultKt.createFailure(th);
            }
            // A failure result leaves name as null instead of propagating the exception.
            if (!(nameResult instanceof Result.Failure)) {
                name = (String) nameResult;
            }
        } else {
            // For a non-content Uri, the last segment of its path becomes the label.
            String path2 = uri4.getPath();
            if (path2 != null) {
                name = new File(path2).getName();
            }
        }
        textView2.setText(name);
        com.bumptech.glide.AppHelpers.visible(((ViewPdfBinding) getViewBinding()).controls.controlFrame2);
        com.bumptech.glide.AppHelpers.visible(((ViewPdfBinding) getViewBinding()).bottomBar);
        com.bumptech.glide.AppHelpers.backgroundColors(0, 0, 7, ((ViewPdfBinding) getViewBinding()).controls.fileNameText);
        com.bumptech.glide.AppHelpers.backgroundColors(this.statusBarColor, 0, 6, ((ViewPdfBinding) getViewBinding()).bottomBar);
        com.bumptech.glide.AppHelpers.backgroundColors(this.statusBarColor, 0, 6, ((ViewPdfBinding) getViewBinding()).controls.pageBar);
        // The action button uses PdfClickListener code 6.
        com.bumptech.glide.AppHelpers.onClick(((ViewPdfBinding) getViewBinding()).controls.actionButton, new PdfClickListener(this, 6));
        SharedPreferences sharedPreferences = getSharedPref().preferences;
        // view_file_count rises by one on every open. The premium check below reads it and can
        // reset it.
        PrefsHelper.putLong(sharedPreferences, "view_file_count", sharedPreferences.getLong("view_file_count", 0L) + 1L);
        AppPreferences sharedPref = getSharedPref();
        // view_file_rate is incremented and stored before the checks below, so they see the new
        // value.
        long viewFileRate = sharedPref.getViewFileRate() + 1L;
        PrefsHelper.putLong(sharedPref.preferences, "view_file_rate", viewFileRate);
        // The rating dialog is offered on the 2nd and 15th viewed file, at most once a day and only until rated.
        boolean rateDue = true;
        // Example: the counter has just become 2, rate_app is false, and the stored
        // "date_current_rate" differs from FileHelper.formatDate(3, 0L), so rateDue stays true.
        // Any one failing condition sets it false.
        if (getSharedPref().getViewFileRate() != 2L && getSharedPref().getViewFileRate() != 15L
                || getSharedPref().preferences.getBoolean("rate_app", false)
                || PrefsHelper.getString(getSharedPref().preferences, "date_current_rate").equals(FileHelper.formatDate(3, 0L))) {
            rateDue = false;
        }
        // Once the counter passes 15 (that is, reaches 16), it is reset to 1 and the rate date is
        // stored. showRate stays false on that open, and the next open counts 2 again.
        if (getSharedPref().getViewFileRate() > 15L) {
            PrefsHelper.putLong(getSharedPref().preferences, "view_file_rate", 1L);
            AppPreferences sharedPref2 = getSharedPref();
            String strFormatDate = FileHelper.formatDate(3, 0L);
            PrefsHelper.putString("date_current_rate", sharedPref2.preferences, strFormatDate);
        } else {
            showRate = rateDue;
        }
        // Example: a non-VIP user reaches view_file_count 5. If the prompt is enabled and
        // "date_current" is not today's formatted value, the count resets to 1, the date is stored
        // and PremiumActivity opens.
        if (!getSharedPref().isVip() && getSharedPref().preferences.getLong("view_file_count", 0L) > 4L) {
            if (AppContext.getInstance().premiumPromptEnabled
                    && !PrefsHelper.getString(getSharedPref().preferences, "date_current").equals(FileHelper.formatDate(3, 0L))) {
                PrefsHelper.putLong(getSharedPref().preferences, "view_file_count", 1L);
                AppPreferences sharedPref3 = getSharedPref();
                String strFormatDate2 = FileHelper.formatDate(3, 0L);
                PrefsHelper.putString("date_current", sharedPref3.preferences, strFormatDate2);
                startActivity(new Intent(this, PremiumActivity.class));
                // The early return means a rating dialog that was due on this open is not shown.
                return;
            }
        }
        if (showRate) {
            AppUtils.showDialogSafely(this, new RateDialog());
        }
    }

    @Override
    public final boolean isResultScreen() {
        // Always true, because the constructor fixes adsEnabled to true.
        return adsEnabled;
    }

    /**
     * true loads a banner into adContainer, passing PdfClickListener code 1 and the value 6 to
     * BannerHelper. false only hides the container.
     */
    @Override
    public final void setAppFlag(boolean z) {
        if (z) {
            BannerHelper adViewHolder = bannerHelper;
            if (adViewHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bannerHelper");
                throw null;
            }
            BannerHelper.loadBanner(adViewHolder, ((ViewPdfBinding) getViewBinding()).adContainer, null, new PdfClickListener(this, 1), 6);
        } else {
            com.bumptech.glide.AppHelpers.gone(((ViewPdfBinding) getViewBinding()).adContainer);
        }
    }

    /**
     * Does nothing unless introAnimationPending is set. The bottom bar rises from +300 px and the
     * top bar drops from -300 px, both fading from 0 to 1 alpha over animationDuration. All four
     * animations run together, and PdfAnimatorListener code 0 receives the set's events.
     */
    public final void animateEntrance() {
        if (this.introAnimationPending) {
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(((ViewPdfBinding) getViewBinding()).bottomBar, "translationY", 300.0f, 0.0f);
            objectAnimatorOfFloat.setDuration(this.animationDuration);
            ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(((ViewPdfBinding) getViewBinding()).bottomBar, "alpha", 0.0f, 1.0f);
            objectAnimatorOfFloat2.setDuration(this.animationDuration);
            ObjectAnimator objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(((ViewPdfBinding) getViewBinding()).controls.topBar, "translationY", -300.0f, 0.0f);
            objectAnimatorOfFloat3.setDuration(this.animationDuration);
            ObjectAnimator objectAnimatorOfFloat4 = ObjectAnimator.ofFloat(((ViewPdfBinding) getViewBinding()).controls.topBar, "alpha", 0.0f, 1.0f);
            objectAnimatorOfFloat4.setDuration(this.animationDuration);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat2, objectAnimatorOfFloat3, objectAnimatorOfFloat4);
            animatorSet.addListener(new PdfAnimatorListener(this, 0));
            animatorSet.start();
        }
    }

    /**
     * Double-checked locking: the unlocked read avoids synchronizing once the manager exists, and
     * the second check inside the lock stops two threads from both creating one.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    public final AppPreferences getSharedPref() {
        AppPreferences appPreferences = this.preferences;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    /**
     * The keep-screen flag is always reapplied. A change in night mode alone only updates the
     * configurator, and the options are then saved without calling load().
     */
    @Override
    public final void apply2(ViewFileOptions viewFileOptions) {
        Intrinsics.checkNotNullParameter(viewFileOptions, "viewFileOptions");
        if (viewFileOptions.isKeepScreen()) {
            getWindow().addFlags(128);
        } else {
            getWindow().clearFlags(128);
        }
        boolean zIsNightMode = viewFileOptions.isNightMode();
        ViewFileOptions viewFileOptions2 = this.viewOptions;
        if (viewFileOptions2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        if (zIsNightMode != viewFileOptions2.isNightMode()) {
            PDFView.Configurator pdfConfigurator = this.pdfView;
            if (pdfConfigurator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pdfView");
                throw null;
            }
            pdfConfigurator.nightMode(viewFileOptions.isNightMode());
        }
        boolean zIsContinuePage = viewFileOptions.isContinuePage();
        ViewFileOptions viewFileOptions3 = this.viewOptions;
        if (viewFileOptions3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // load() is skipped only when both the continuous-page and vertical-view settings are
        // unchanged. A change in either one falls through to a full reconfiguration.
        if (zIsContinuePage == viewFileOptions3.isContinuePage()) {
            boolean zIsViewVertical = viewFileOptions.isViewVertical();
            ViewFileOptions viewFileOptions4 = this.viewOptions;
            if (viewFileOptions4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("options");
                throw null;
            }
            if (zIsViewVertical == viewFileOptions4.isViewVertical()) {
                this.viewOptions = viewFileOptions;
                getSharedPref().setViewFileOptions(viewFileOptions);
                return;
            }
        }
        // A new DefaultScrollHandle is made and emptied before it becomes the viewer's scroll handle
        // for the reload.
        this.pageNumberView = new DefaultScrollHandle(this);
        PDFView.Configurator pdfConfigurator2 = this.pdfView;
        if (pdfConfigurator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdfView");
            throw null;
        }
        // Example: switching to horizontal view gives swipeHorizontal(true). The configurator
        // still carries the defaultPage set in restoreState for this reload.
        pdfConfigurator2.nightMode(viewFileOptions.isNightMode());
        PDFView.Configurator pdfConfigurator3 = this.pdfView;
        if (pdfConfigurator3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdfView");
            throw null;
        }
        pdfConfigurator3.swipeHorizontal(!viewFileOptions.isViewVertical());
        PDFView.Configurator pdfConfigurator4 = this.pdfView;
        if (pdfConfigurator4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdfView");
            throw null;
        }
        pdfConfigurator4.pageFling(!viewFileOptions.isContinuePage());
        PDFView.Configurator pdfConfigurator5 = this.pdfView;
        if (pdfConfigurator5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdfView");
            throw null;
        }
        DefaultScrollHandle pageNumberView = this.pageNumberView;
        pdfConfigurator5.scrollHandle(pageNumberView);
        if (pageNumberView != null) {
            pageNumberView.removeAllViews();
        }
        PDFView.Configurator pdfConfigurator6 = this.pdfView;
        if (pdfConfigurator6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdfView");
            throw null;
        }
        pdfConfigurator6.load();
        // The new options become the comparison base for the next call and are persisted. The
        // reload branch and the early branch both end this way.
        this.viewOptions = viewFileOptions;
        getSharedPref().setViewFileOptions(viewFileOptions);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory so that view models obtained
        // here can be injected.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Retries opening with the chosen DocFile's password on the existing configurator. All other
     * viewer settings stay as they were.
     */
    @Override
    public final void onFileSelected(DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        PDFView.Configurator pdfConfigurator = this.pdfView;
        if (pdfConfigurator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdfView");
            throw null;
        }
        pdfConfigurator.password(docFile.getPassword());
        PDFView.Configurator pdfConfigurator2 = this.pdfView;
        if (pdfConfigurator2 != null) {
            pdfConfigurator2.load();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pdfView");
            throw null;
        }
    }

    /**
     * The entered text, even null, is passed straight through as the password before reloading.
     */
    @Override
    public final void onNameEntered(String str) {
        PDFView.Configurator pdfConfigurator = this.pdfView;
        if (pdfConfigurator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdfView");
            throw null;
        }
        pdfConfigurator.password(str);
        pdfConfigurator.load();
    }

    /**
     * The page number arrives 1-based. Example: 5 gives jumpTo(4) on the viewer and setPageNum(5)
     * on the scroll handle.
     */
    @Override
    public final void onValue(int page) {
        this.pageChanged = true;
        PDFView pdfViewer = ((ViewPdfBinding) getViewBinding()).pdfViewer;
        int pageIndex = page - 1;
        pdfViewer.jumpTo(pageIndex);
        DefaultScrollHandle pageNumberView = this.pageNumberView;
        if (pageNumberView != null) {
            pageNumberView.setPageNum(page);
        }
    }

    /**
     * Checks run in order: a pending intro animation, then the default-viewer prompt, then leaving
     * the screen.
     */
    @Override
    public final void onBackPressed() {
        if (this.introAnimationPending) {
            animateEntrance();
            return;
        }
        DocFile docFile = this.docFile;
        if (docFile != null) {
            int idType = docFile.getIdType();
            ArrayList extensions = idType == 3 ? DocTypes.PDF.getExtensionFile()
                    : idType == 1 ? DocTypes.WORD.getExtensionFile()
                    : idType == 4 ? DocTypes.POWERPOINT.getExtensionFile()
                    : idType == 2 ? DocTypes.EXCEL.getExtensionFile()
                    : idType == 5 ? DocTypes.TEXT.getExtensionFile() : new ArrayList<>();
            // The prompt is shown only when no external app can open the file and the day of
            // "last_time_show_default" (0 when unset) differs from today, both formatted with
            // FileHelper.formatDate(2, …).
            boolean zCanOpenWithExternalApp = AppUtils.canOpenWithExternalApp(this, new File(docFile.getFile()), idType);
            boolean shownToday = FileHelper.formatDate(2, System.currentTimeMillis())
                    .equals(FileHelper.formatDate(2, getSharedPref().preferences.getLong("last_time_show_default", 0L)));
            if (!zCanOpenWithExternalApp && !shownToday) {
                DocFile docFile2 = this.docFile;
                if (docFile2 != null) {
                    File file2 = new File(docFile2.getFile());
                    int idType2 = docFile2.getIdType();
                    WelcomeDialogFragment welcomeDialogFragment = new WelcomeDialogFragment();
                    // The prompt receives the file and its idType as arguments.
                    welcomeDialogFragment.setArguments(BundleKt.bundleOf(new Pair("bundle_data", file2), new Pair("bundle_type", Integer.valueOf(idType2))));
                    AppUtils.showDialogSafely(this, welcomeDialogFragment);
                }
                // Returning here leaves the screen open. onDismissed finishes it once the prompt
                // closes.
                return;
            }
        }
        if (this.openedFromIntent) {
            // setData(null) makes sure the new MainDocActivity intent carries no Uri. The same
            // flags are set here and in onDismissed.
            Intent intent = new Intent(this, MainDocActivity.class);
            intent.setData(null);
            intent.setFlags(268468224);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDismissed() {
        // The default-viewer prompt held back a back press: once it closes, the screen is left as
        // onBackPressed would have left it. The prompt reports both its button and its dismissal.
        if (isFinishing()) {
            // Because the prompt reports both its button and its dismissal, this guard makes the
            // second report a no-op once finish() has run.
            return;
        }
        if (this.openedFromIntent) {
            Intent intent = new Intent(this, MainDocActivity.class);
            intent.setFlags(268468224);
            startActivity(intent);
        }
        finish();
    }

    /**
     * When the Application is a Hilt component manager, the saved-state holder is kept, and it
     * receives the default creation extras if it is invalid.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder viewModelHolder = getActivityComponentManager().getSavedStateHandleHolder();
            this.creationExtrasHolder = viewModelHolder;
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is cleared only when onCreate stored one.
        SavedStateHandleHolder viewModelHolder = this.creationExtrasHolder;
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        // Light status-bar icons are set when the app theme is not dark. This is reapplied on
        // every resume, so a theme change made elsewhere takes effect on return.
        com.bumptech.glide.AppHelpers.lightStatusBar(window, !getSharedPref().isDarkTheme());
    }

    @Override
    public final void onStop() {
        super.onStop();
        DocFile docFile = this.docFile;
        // Skipped while docFile is null, for example before the content loader has produced one.
        // The page is read once, before the job starts.
        if (docFile != null) {
            int page = this.currentPage;
            // The coroutine runs in a new scope on the IO dispatcher, not in the lifecycle scope,
            // so stopping or destroying the activity does not cancel the save.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDocStatusJob(docFile, page, null));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created activity component manager.
        return getActivityComponentManager().generatedComponent();
    }

    /**
     * Nothing is set up here. The views are wired in observeData and configured in restoreState.
     */
    @Override
    public final void setupViews() {
    }
}
