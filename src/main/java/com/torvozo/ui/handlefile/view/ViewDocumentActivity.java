package com.torvozo.ui.handlefile.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.artifex.solib.SODoc;
import com.artifex.sonui.editor.AppNUIActivityEx;
import com.artifex.sonui.editor.NUIDocView;
import com.artifex.sonui.editor.NUIView;
import com.artifex.sonui.editor.SlideShowActivity;
import com.torvozo.ui.handlefile.slide.SlideActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;
import com.torvozo.R;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.ViewFileOptions;

import ads.BannerHelper;
import app.dialog.ActionDialogListener;
import app.dialog.OptionsCallback;
import app.inject.ActivityInjector;
import app.pdfview.DocumentFileLoaderKt;
import app.pdfview.ToolbarAnimatorListener;
import app.pdfview.ViewActionClickListener;
import app.pdfview.ViewActionHandler;
import app.pdfview.ViewActionRunnable;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The read-only office document viewer: the office SDK's document view in view mode, with the
 * editor's frame (sodk_editor_document) showing the viewer's actions (edit, share, options), a
 * search box, and a tap on the page that hides and shows the bars.
 */
public final class ViewDocumentActivity extends AppNUIActivityEx implements GeneratedComponentManager<Object>, ActionDialogListener, OptionsCallback {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public BannerHelper repository;

    public Uri uri;
    public DocFile docFile;
    public ViewFileOptions options;
    public boolean isFileLoaded;
    public boolean notifyWhenLoaded;
    public boolean isLoaded;
    public boolean isMatchCase;
    public boolean isWholeWord;
    public int targetPage;
    public boolean barsShown = true;

    public FrameLayout frToolbar;
    public LinearLayout lnBottomBar;
    public EditText edtSearch;
    public View btnDone;
    public ShimmerFrameLayout layoutShimmer;
    public View actionView;
    public View secondActionView;
    public ImageViewTheme imageViewTheme;

    public ViewDocumentActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 9));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** The SDK view that holds the document, or null before it is made. */
    public static NUIView getDocumentView(ViewDocumentActivity activity) {
        return activity.mNUIView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        uri = getIntent().getData();
        docFile = getIntent().getParcelableExtra("DOC_FILE_BUNDLE");
        options = getIntent().getParcelableExtra("view_file_option_bundle");
        if (options == null) {
            options = new ViewFileOptions();
        }
        targetPage = getIntent().getIntExtra("page_read", 0);

        frToolbar = findViewById(R.id.frToolbar);
        lnBottomBar = findViewById(R.id.lnBottomBar);
        edtSearch = findViewById(R.id.soEditText);
        btnDone = findViewById(R.id.btnDone);
        layoutShimmer = findViewById(R.id.shimmerLoadAd);
        actionView = findViewById(R.id.btnViewEdit);
        secondActionView = findViewById(R.id.btnViewShare);
        imageViewTheme = findViewById(R.id.btnViewMore);

        // the viewer has no editing tools: its own actions replace them
        findViewById(R.id.layoutToolbarEdit).setVisibility(View.GONE);
        findViewById(R.id.layoutPdfTools).setVisibility(View.GONE);
        findViewById(R.id.layoutToolbarView).setVisibility(View.VISIBLE);
        findViewById(R.id.ivBack).setOnClickListener(new ViewActionClickListener(this, 1));
        findViewById(R.id.imgTextEnter).setOnClickListener(new ViewActionClickListener(this, 0));
        com.bumptech.glide.AppHelpers.onClick(actionView, new ViewActionHandler(this, 1));
        com.bumptech.glide.AppHelpers.onClick(imageViewTheme, new ViewActionHandler(this, 2));
        com.bumptech.glide.AppHelpers.onClick(secondActionView, new ViewActionHandler(this, 3));
        com.bumptech.glide.AppHelpers.onClick(findViewById(R.id.doc_inner_container), new ViewActionHandler(this, 5));
        btnDone.setOnClickListener(v -> clearSearch());

        if (mNUIView != null && mNUIView.getNuiView() != null) {
            mNUIView.getNuiView().setViewMode(true);
        }
        // orientation from the viewer options, then the page the user read last
        getWindow().getDecorView().post(new ViewActionRunnable(this, 1));
        getWindow().getDecorView().post(new ViewActionRunnable(this, 2));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> DocumentFileLoaderKt.loadDocumentFile(this, (Continuation) continuation));
        // the banner: its callback ends the loading placeholder, whether an ad came or not
        repository.loadBanner(findViewById(R.id.layoutLoadAd), "view", new ViewActionHandler(this, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /** Pages of the open document (the stand-in shows one page per document). */
    public final int getPageCount() {
        NUIDocView view = mNUIView == null ? null : mNUIView.getNuiView();
        SODoc doc = view == null ? null : view.getDoc();
        return doc == null ? 0 : doc.getNumPages();
    }

    /** Shows the given 0-based page when the document has it. */
    public final void gotoPage(int page) {
        if (page >= 0 && page < getPageCount()) {
            targetPage = page;
            NUIDocView view = mNUIView.getNuiView();
            view.scrollTo(0, view.getHeight() * page);
        }
    }

    /** Ends the search: the search box loses its text and the keyboard goes. */
    public final void clearSearch() {
        if (edtSearch != null) {
            edtSearch.clearFocus();
        }
    }

    public final void setStrMatch(boolean matchCase) {
        isMatchCase = matchCase;
    }

    public final void setStrWhole(boolean wholeWord) {
        isWholeWord = wholeWord;
    }

    /** A tap on the page: the bars slide away, or come back. */
    public static void onViewClicked(ViewDocumentActivity activity, View view) {
        if (activity.frToolbar == null || activity.lnBottomBar == null) {
            return;
        }
        activity.barsShown = !activity.barsShown;
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.frToolbar, "alpha", activity.barsShown ? 0f : 1f, activity.barsShown ? 1f : 0f);
        animator.addListener(new ToolbarAnimatorListener(activity, activity.barsShown ? 0 : 1));
        animator.start();
    }

    /** Search box "enter": the search starts from the box's text. */
    public static void onActionClicked(ViewDocumentActivity activity) {
        onDefaultActionClicked(activity);
    }

    /** The search box's second action: the same search again from the box's text. */
    public static void onSecondaryActionClicked(ViewDocumentActivity activity) {
        onDefaultActionClicked(activity);
    }

    /** Puts the focus into the search box with its text selected. */
    public static void onDefaultActionClicked(ViewDocumentActivity activity) {
        new ViewActionRunnable(activity, 0).run();
    }

    /**
     * The viewing options sheet (OptionFileDialog) was closed: the screen stays on as chosen, and a
     * presentation's slide show (the sheet's slide row) starts on the open document.
     */
    @Override
    public void apply2(ViewFileOptions viewFileOptions) {
        if (viewFileOptions.isKeepScreen()) {
            getWindow().addFlags(128);
        } else {
            getWindow().clearFlags(128);
        }
        if (viewFileOptions.isOpenSlide()) {
            viewFileOptions.setOpenSlide(false);
            SlideShowActivity.setSession(mNUIView.getNuiView().getSession());
            startActivity(new Intent(this, SlideActivity.class).putExtra("SESSION", true));
        }
        options = viewFileOptions;
    }

    /** The action dialog was confirmed: the document opens in the editor. */
    @Override
    public void onActionConfirmed() {
        if (actionView != null) {
            actionView.callOnClick();
        }
    }
}
