/*
 * Shows content in a WebView whose client, chrome client, file path and data streams come from a
 * lazily created HwpViewModel, with a toolbar holding an editable name field, undo and redo, and a
 * separate search bar. inflateBinding builds the BriteRaBinding that every other method reads back
 * through getViewBinding with a cast. restoreState configures the WebView and the toolbar colours,
 * and observeData and setupViews attach click, text and LiveData handlers. setEditing swaps which
 * of the search bar and the toolbar is visible. The activity also holds its own Hilt component
 * manager, created once on first use under a lock.
 */
package com.torvozo.ui.handlefile.view.hwp;

import app.dialog.ActionRunner;
import app.dialog.MultiTextWatcher;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.util.AppUtils;

import kotlin.collections.CollectionsKt;

import app.britera.ViewModelProviderLambda;
import app.britera.ViewerActionHandler;
import app.britera.ZoomFindClickListener;
import app.britera.HwpViewModel;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.ToolbarButton;
import com.bumptech.glide.AppHelpers;
import com.facebook.shimmer.ShimmerFrameLayout;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ads.BannerHelper;

import kotlin.text.StringsKt;

import app.ui2.BaseActivity2;

import app.toolbar.SignatureController;

import app.binding2.BriteRaBinding;
import app.binding2.ViewerBarBinding;
import app.binding2.ToolbarBinding;

import app.inject.ActivityInjector;
import app.scanresult.ObserverWrapper;
import app.storage.AppPreferences;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing GeneratedComponentManager lets Hilt reach this activity's component through
 * generatedComponent.
 */
public final class HWPDocumentViewerActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {

    /**
     * Must be assigned before setAppFlag(true) runs, or that call throws an uninitialized-property
     * exception.
     */
    public BannerHelper bannerHelper;

    /**
     * Set in onCreate only when the application is a component manager, and cleared in onDestroy.
     */
    public SavedStateHandleHolder stateHolder;
    /**
     * Guards the one-time creation of componentManager in getComponentManager.
     */
    public final Object lock = new Object();
    /**
     * Volatile so the unlocked first null check in getComponentManager sees a fully constructed
     * instance.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean componentInjected = false;

    /**
     * restoreState gives this helper the search bar binding and this activity before configure is
     * called on it.
     */
    public final SignatureController toolbarHelper = new SignatureController(17);

    /** Set once the banner has loaded and its placeholder is gone (ViewerActionHandler 3). */
    public boolean hasLoaded;

    /**
     * Inflates the layout and collects the views BriteRaBinding needs; some IDs are only checked
     * for presence and not kept. The first lookup that returns null breaks out of the labeled
     * block with id and parent still describing that lookup, so the thrown exception names the
     * missing resource.
     */
    @Override
    public final Object inflateBinding() {
        // Inflated without a parent and not attached; this view becomes the binding's root.
        View root = getLayoutInflater().inflate(2131558432, null, false);
        // A view that cannot be found is reported by its resource name
        View parent = root;
        // Reassigned just before each lookup so that, after a break, it holds the ID that failed.
        int id;
        missingView:
        {
            id = 2131362188;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) break missingView;
            id = 2131362189;
            ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (loadingLayout == null) break missingView;
            id = 2131362190;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = 2131362506;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = 2131362525;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = 2131362677;
            FrameLayout bannerLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (bannerLayout == null) break missingView;
            id = 2131362708;
            View toolbarView = ViewBindings.findChildViewById(root, id);
            if (toolbarView == null) break missingView;

            // Toolbar children are searched inside the toolbar view, so parent switches to it for
            // the resource-name lookup.
            parent = toolbarView;
            id = 2131362072;
            FrameLayout closeLayout = (FrameLayout) ViewBindings.findChildViewById(toolbarView, id);
            if (closeLayout == null) break missingView;
            id = 2131362080;
            FrameLayout middleLayout = (FrameLayout) ViewBindings.findChildViewById(toolbarView, id);
            if (middleLayout == null) break missingView;
            id = 2131362084;
            FrameLayout actionLayout = (FrameLayout) ViewBindings.findChildViewById(toolbarView, id);
            if (actionLayout == null) break missingView;
            id = 2131362092;
            FrameLayout moreLayout = (FrameLayout) ViewBindings.findChildViewById(toolbarView, id);
            if (moreLayout == null) break missingView;
            id = 2131362524;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(toolbarView, id);
            if (closeIcon == null) break missingView;
            id = 2131362526;
            AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(toolbarView, id);
            if (searchIcon == null) break missingView;
            id = 2131362650;
            if (ViewBindings.findChildViewById(toolbarView, id) == null) break missingView;
            id = 2131363389;
            if (ViewBindings.findChildViewById(toolbarView, id) == null) break missingView;
            id = 2131363390;
            if (ViewBindings.findChildViewById(toolbarView, id) == null) break missingView;
            id = 2131363393;
            ToolbarButton undoButton = (ToolbarButton) ViewBindings.findChildViewById(toolbarView, id);
            if (undoButton == null) break missingView;
            id = 2131363396;
            ToolbarButton redoButton = (ToolbarButton) ViewBindings.findChildViewById(toolbarView, id);
            if (redoButton == null) break missingView;
            id = 2131363398;
            ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(toolbarView, id);
            if (menuIcon == null) break missingView;
            id = 2131363400;
            SOEditText nameText = (SOEditText) ViewBindings.findChildViewById(toolbarView, id);
            if (nameText == null) break missingView;
            id = 2131363749;
            TextView titleText = (TextView) ViewBindings.findChildViewById(toolbarView, id);
            if (titleText == null) break missingView;
            // Built only once every toolbar child is found; three of the checked IDs are not
            // passed in.
            ToolbarBinding toolbar = new ToolbarBinding((ConstraintLayout) toolbarView, closeLayout, middleLayout,
                    actionLayout, moreLayout, closeIcon, searchIcon, undoButton, redoButton, menuIcon, nameText,
                    titleText);

            // Back to the root for the remaining lookups, so a failure there is resolved through
            // the root's resources.
            parent = root;
            id = 2131362710;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
            if (shimmerLayout == null) break missingView;
            id = 2131363609;
            View searchView = ViewBindings.findChildViewById(root, id);
            if (searchView == null) break missingView;
            // The search bar is bound as a whole by ViewerBarBinding rather than child by child
            // here.
            ViewerBarBinding searchBar = ViewerBarBinding.bind(searchView);
            id = 2131363746;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = 2131363750;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = 2131363754;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = 2131363811;
            WebView webView = (WebView) ViewBindings.findChildViewById(root, id);
            if (webView == null) break missingView;
            return new BriteRaBinding((ConstraintLayout) root, contentLayout, loadingLayout, bannerLayout, toolbar,
                    shimmerLayout, searchBar, webView);
        }
        // Reached only through a break; resolves the failing ID to its resource name using the
        // resources of the view it was searched in.
        String resourceName = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires the toolbar: the close layout and menu icon go to ViewerActionHandler cases 8 and 9,
     * the name field to a MultiTextWatcher, and undo and redo to ZoomFindClickListener cases 1 and
     * 2. The name text is cleared after its watcher is attached, so the watcher is notified of
     * that change.
     */
    @Override
    public final void observeData() {
        AppHelpers.onClick(((BriteRaBinding) getViewBinding()).toolbar.closeLayout, new ViewerActionHandler(this, 8));
        ((BriteRaBinding) getViewBinding()).toolbar.nameText.addTextChangedListener(new MultiTextWatcher(this, 6));
        AppHelpers.onClick(((BriteRaBinding) getViewBinding()).toolbar.menuIcon, new ViewerActionHandler(this, 9));
        ToolbarBinding toolbar = ((BriteRaBinding) getViewBinding()).toolbar;
        toolbar.undoButton.setOnClickListener(new ZoomFindClickListener(this, 1));
        toolbar.redoButton.setOnClickListener(new ZoomFindClickListener(this, 2));
        ((BriteRaBinding) getViewBinding()).toolbar.nameText.setText("");
    }

    /**
     * Does not read savedInstanceState; it wires the WebView to the view model's clients, sets the
     * toolbar helper and search bar listeners, and colours the bars for the current night mode.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        WebView webView = ((BriteRaBinding) getViewBinding()).webView;
        webView.setWebViewClient(getViewModel().webClient);
        webView.setWebChromeClient(getViewModel().chromeClient);

        // File and content URIs and JavaScript are allowed in this WebView.
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // A wide viewport with overview mode and an initial scale of 100 percent starts the page
        // at its natural scale; pinch zoom is on while the on-screen zoom buttons stay hidden.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setInitialScale(100);

        // Setup toolbar
        SignatureController toolbarHelper = this.toolbarHelper;
        ViewerBarBinding searchBinding = ((BriteRaBinding) getViewBinding()).searchBar;
        // Both the search bar binding and the activity must be on the helper before configure is
        // called.
        toolbarHelper.searchBinding = searchBinding;
        toolbarHelper.activity = this;

        // The display name is the last segment after splitting on "/", so "/storage/docs/plan.hwp"
        // gives "plan.hwp"; a non-null path always yields a segment, so "Unknown" appears only for
        // a null path.
        String filePath = getViewModel().filePath;
        String filename;
        if (filePath == null
                || (filename = (String) CollectionsKt.lastOrNull(StringsKt.split(filePath, new String[]{"/"}, false, 0))) == null) {
            filename = "Unknown";
        }

        SignatureController.configure(
                toolbarHelper,
                filename,
                2131100814,
                2131100814,
                0,
                2131231458,
                600
        );

        ((BriteRaBinding) getViewBinding()).searchBar.header.setOnClickListener(new ZoomFindClickListener(this, 3));
        ((BriteRaBinding) getViewBinding()).searchBar.toolbar.setOnClickListener(new ZoomFindClickListener(this, 0));
        AppHelpers.onClick(((BriteRaBinding) getViewBinding()).searchBar.panel, new ViewerActionHandler(this, 1));
        AppHelpers.onClick(((BriteRaBinding) getViewBinding()).searchBar.container, new ViewerActionHandler(this, 2));

        // The more menu is hidden and the title text shown for this viewer.
        AppHelpers.gone(((BriteRaBinding) getViewBinding()).toolbar.moreLayout);
        AppHelpers.visible(((BriteRaBinding) getViewBinding()).toolbar.titleText);

        // Masking uiMode keeps only the night bits, so this colour follows the system night
        // setting, not the app preference read in onResume.
        int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int colorResId = (uiMode == Configuration.UI_MODE_NIGHT_YES) ? 2131100224 : 2131099872;
        int bg = ContextCompat.getColor(this, colorResId);
        ((BriteRaBinding) getViewBinding()).toolbar.root.setBackgroundColor(bg);
        // The same colour goes to the toolbar, the status bar and the search bar's bottom bar so
        // they match.
        getWindow().setStatusBarColor(bg);
        ((BriteRaBinding) getViewBinding()).searchBar.bottomBar.setBackgroundColor(bg);

        // Icons and title are tinted white over that background, while the name field text stays
        // black.
        ToolbarBinding toolbar = ((BriteRaBinding) getViewBinding()).toolbar;
        toolbar.closeIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        toolbar.searchIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        toolbar.menuIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        toolbar.titleText.setTextColor(Color.WHITE);
        toolbar.nameText.setTextColor(Color.BLACK);
    }

    @Override
    public final void setAppFlag(boolean isPro) {
        // The banner is attached only when isPro is true; otherwise the banner layout goes to
        // AppHelpers.gone.
        if (isPro) {
            BannerHelper adViewHolder = this.bannerHelper;
            if (adViewHolder != null) {
                BannerHelper.loadBanner(adViewHolder, ((BriteRaBinding) getViewBinding()).bannerLayout, "share_screenshot",
                        new ViewerActionHandler(this, 3), 2);
            } else {
                // A null bannerHelper throws here as an uninitialized property; the throw null
                // after it is never reached because the call above always throws.
                Intrinsics.throwUninitializedPropertyAccessException("bannerHelper");
                throw null;
            }
        } else {
            AppHelpers.gone(((BriteRaBinding) getViewBinding()).bannerLayout);
        }
    }

    /**
     * Delegates to the component manager, creating it on first use.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both passed the first check from creating two managers.
     */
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

    /**
     * Observes five view-model streams, each field's getValue yielding the LiveData, with
     * ViewerActionHandler cases 0, 4, 5, 6 and 7 wrapped in ObserverWrapper; this activity is the
     * lifecycle owner, so delivery follows its lifecycle.
     */
    @Override
    public final void setupViews() {
        HwpViewModel vm = getViewModel();
        ((LiveData) vm.url.getValue()).observe(this, new ObserverWrapper(new ViewerActionHandler(this, 0), 1));
        ((LiveData) getViewModel().fileChunks.getValue()).observe(this, new ObserverWrapper(new ViewerActionHandler(this, 4), 1));
        ((androidx.lifecycle.MutableLiveData) vm.searchResult.getValue()).observe(this, new ObserverWrapper(new ViewerActionHandler(this, 5), 1));
        ((LiveData) getViewModel().command.getValue()).observe(this, new ObserverWrapper(new ViewerActionHandler(this, 6), 1));
        ((LiveData) getViewModel().loadState.getValue()).observe(this, new ObserverWrapper(new ViewerActionHandler(this, 7), 1));
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // stateHolder stays null unless the application is a GeneratedComponentManager, which is why
        // onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager) {
            stateHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder receives this activity's default view-model creation extras.
            if (stateHolder.isInvalid()) {
                stateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (stateHolder != null) {
            stateHolder.clear();
        }
    }

    /**
     * Status bar icons are set light when the stored preference is not dark theme; sharedPref must
     * be assigned by now or this throws.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        AppPreferences sharedPref = this.sharedPref;
        if (sharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        AppHelpers.lightStatusBar(window, !sharedPref.isDarkTheme());
    }


    /**
     * The first call creates the view model through viewModelLazy; later calls return the same
     * instance.
     */
    public final HwpViewModel getViewModel() {
        return (HwpViewModel) this.viewModelLazy.getValue();
    }

    public final void setEditing(boolean editing) {
        if (editing) {
            // Editing and browsing pass the search bar root and toolbar root to opposite AppHelpers
            // calls.
            AppHelpers.gone(((BriteRaBinding) getViewBinding()).searchBar.root);
            AppHelpers.visible(((BriteRaBinding) getViewBinding()).toolbar.root);

            // ActionRunner case 10 runs 500 ms later on the main looper, after the toolbar has
            // been made visible.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ActionRunner(this, 10), 500);
        } else {
            // The keyboard is dismissed from the name field before the toolbar holding it is
            // hidden.
            AppUtils.hideSoftKeyboard(this, ((BriteRaBinding) getViewBinding()).toolbar.nameText);
            AppHelpers.visible(((BriteRaBinding) getViewBinding()).searchBar.root);
            AppHelpers.gone(((BriteRaBinding) getViewBinding()).toolbar.root);
        }
    }

    public static final int DEFAULT_PAGE = 0;

    /**
     * Assigned in the instance initializer, which runs before the constructor body, so it is set
     * before any lifecycle callback.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * Wraps the default factory with Hilt's activity factory so Hilt can construct this activity's
     * view models.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    {
        // ActivityInjector case 11 runs once the activity's context becomes available.
        this.addOnContextAvailableListener(new ActivityInjector(this, 11));

        // Case 0 is the factory producer; cases 1 and 2 supply the store and the creation extras,
        // following ViewModelLazy's argument order.
        ViewModelProviderLambda factoryProducer = new ViewModelProviderLambda(this, 0);

        // The view model is created lazily; getViewModel casts its value to HwpViewModel.
        this.viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(HwpViewModel.class),
                new ViewModelProviderLambda(this, 1),
                factoryProducer,
                new ViewModelProviderLambda(this, 2)
        );
    }

    /**
     * Read in onResume and must be assigned before then.
     */
    public AppPreferences sharedPref;
}
