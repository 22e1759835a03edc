/*
 * Runs the document split screen: it takes the DocFile passed in the intent, hands it to a
 * SplitViewModel, and lets the user pick among four split modes and edit two lists of page ranges.
 * restoreState does most of the work: it logs an analytics event, configures the toolbar helper,
 * stores the file and its File object in the view model, launches the view model's setup
 * coroutine, and builds the option list and both range adapters. observeData wires the toolbar and
 * four button clicks, and setupViews observes three LiveData streams of the view model. The
 * adapters are created only in restoreState, so any method that touches them before then throws an
 * uninitialized-property exception.
 */
package com.torvozo.ui.toolpremium.page.tool.split;

import analytics.AnalyticsParams;
import app.inject.BaseHiltActivity;
import kotlin.collections.CollectionsKt;
import app.ui2.BaseBindingAdapter;
import app.ui2.LoadingViewModel;
import app.toolbar.SignatureController;
import app.binding2.SplitActivityBinding;
import app.binding2.ToolbarBinding;
import app.scanresult.ObserverWrapper;
import listener.ScanResultItemClickListener;
import app.handlefile.MultiTypeAdapter;
import app.range.ItemAdapter;
import app.range.RangeAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.split.SplitSetupCoroutine;
import app.split.SplitViewModel;
import app.ui.split.SplitActionLambda;
import app.ui.split.SplitActivityLambda;
import app.ui.split.SplitActivityViewModelLambda;
import app.core.AppContext;
import androidx.lifecycle.ViewModelLazy;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.App;
import com.artifex.sonui.editor.UtilitiesS;
import com.bumptech.glide.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Range;
import com.torvozo.data.model.Split;

import java.io.File;
import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class SplitActivity extends BaseHiltActivity {
    public static final int DEFAULT_FLAG;
    /**
     * Holds the four Split options; it stays null until restoreState creates it, and every later
     * read guards against that.
     */
    public MultiTypeAdapter adapterView;
    /**
     * Backed by customRanges, which is handed to it through setItems in addDefaultRange.
     */
    public RangeAdapter customRangeAdapter;
    /**
     * Backed by removeRanges in the same way as the custom range adapter.
     */
    public RangeAdapter adapterRemoveRange;
    public ItemAdapter itemAdapter;
    /**
     * Its searchBinding and activity are assigned in restoreState before configure is called on
     * it.
     */
    public final SignatureController toolbarHelper = new SignatureController(17);
    /**
     * The same list object is passed to customRangeAdapter, so new rows are appended here and then
     * pushed with setItems.
     */
    public final ArrayList customRanges = new ArrayList<>();
    public final ArrayList removeRanges = new ArrayList<>();
    /**
     * Resolves the SplitViewModel lazily, so the first getViewModel call creates or retrieves it
     * and later calls reuse it.
     */
    public final ViewModelLazy viewModelDelegate;

    static {
        DEFAULT_FLAG = 0;
    }

    public SplitActivity() {
        super(14);
        // ViewModelLazy takes store, factory and extras producers in that order, so variant 1
        // supplies the store, this variant 0 the factory and variant 2 the creation extras.
        SplitActivityViewModelLambda factoryProducer = new SplitActivityViewModelLambda(this, 0);
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplitViewModel.class),
                new SplitActivityViewModelLambda(this, 1), factoryProducer, new SplitActivityViewModelLambda(this, 2));
    }

    // Binds the split screen layout, failing on the first required view that is missing.
    @Override
    public final Object inflateBinding() {
        View view = getLayoutInflater().inflate(2131558532, null, false);
        // i1 always holds the ID of the lookup in progress, so when a lookup returns null the code
        // falls through to the end with that ID and the error names the first missing view.
        int i1 = 2131361995;
        AppCompatTextView view1 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131361995);
        if (view1 != null) {
            i1 = 2131361996;
            AppCompatTextView view2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131361996);
            if (view2 != null) {
                i1 = 2131362040;
                TextView view3 = (TextView) ViewBindings.findChildViewById(view, 2131362040);
                if (view3 != null) {
                    i1 = 2131362055;
                    TextView view4 = (TextView) ViewBindings.findChildViewById(view, 2131362055);
                    if (view4 != null) {
                        i1 = 2131362330;
                        EditText text = (EditText) ViewBindings.findChildViewById(view, 2131362330);
                        if (text != null) {
                            i1 = 2131362417;
                            FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362417);
                            if (layout != null) {
                                i1 = 2131362682;
                                RelativeLayout layout1 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362682);
                                if (layout1 != null) {
                                    i1 = 2131362683;
                                    LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362683);
                                    if (layout2 != null) {
                                        i1 = 2131362684;
                                        RelativeLayout layout3 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362684);
                                        if (layout3 != null) {
                                            i1 = 2131362727;
                                            View view5 = ViewBindings.findChildViewById(view, 2131362727);
                                            if (view5 != null) {
                                                i1 = 2131362766;
                                                LinearLayout layout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362766);
                                                if (layout4 != null) {
                                                    i1 = 2131363196;
                                                    RecyclerView view6 = (RecyclerView) ViewBindings.findChildViewById(view, 2131363196);
                                                    if (view6 != null) {
                                                        i1 = 2131363203;
                                                        RecyclerView view7 = (RecyclerView) ViewBindings.findChildViewById(view, 2131363203);
                                                        if (view7 != null) {
                                                            i1 = 2131363204;
                                                            RecyclerView view8 = (RecyclerView) ViewBindings.findChildViewById(view, 2131363204);
                                                            if (view8 != null) {
                                                                i1 = 2131363205;
                                                                RecyclerView view9 = (RecyclerView) ViewBindings.findChildViewById(view, 2131363205);
                                                                if (view9 != null) {
                                                                    i1 = 2131363609;
                                                                    View view10 = ViewBindings.findChildViewById(view, 2131363609);
                                                                    if (view10 != null) {
                                                                        // The included toolbar is wrapped in its own
                                                                        // ToolbarBinding rather than stored as a plain view.
                                                                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(view10);
                                                                        i1 = 2131363679;
                                                                        // This view and the next must exist for inflation to
                                                                        // succeed, but neither is kept in the binding.
                                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131363679) != null) {
                                                                            i1 = 2131363733;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131363733) != null) {
                                                                                i1 = 2131363738;
                                                                                TextView view11 = (TextView) ViewBindings.findChildViewById(view, 2131363738);
                                                                                if (view11 != null) {
                                                                                    return new SplitActivityBinding((ConstraintLayout) view, view1,
                                                                                            view2, view3, view4, text, layout,
                                                                                            layout1, layout2, layout3, view5,
                                                                                            layout4, view6, view7, view8, view9,
                                                                                            toolbarBinding, view11);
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
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric ID into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(i1);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeData() {
        // The callback is a SplitActivityLambda variant 2; the helper's binding and activity are
        // set in restoreState.
        SplitActivityLambda toolbarCallback = new SplitActivityLambda(this, 2);
        toolbarHelper.attach(this, null, toolbarCallback);
        // Each of the four buttons gets its own SplitActionLambda variant, 5 through 8, registered
        // through AppHelpers.onClick.
        AppHelpers.onClick(((SplitActivityBinding) getViewBinding()).primaryButton, new SplitActionLambda(this, 5));
        AppHelpers.onClick(((SplitActivityBinding) getViewBinding()).secondaryButton, new SplitActionLambda(this, 6));
        AppHelpers.onClick(((SplitActivityBinding) getViewBinding()).secondTextButton, new SplitActionLambda(this, 7));
        AppHelpers.onClick(((SplitActivityBinding) getViewBinding()).firstTextButton, new SplitActionLambda(this, 8));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // AnalyticsParams.bundle is a shared static bundle, so it is cleared first so that no keys
        // from an earlier event are sent with "files_split".
        Bundle params = AnalyticsParams.bundle;
        params.clear();
        params.putBoolean("split", true);
        App app = App.instance;
        FirebaseAnalytics.getInstance(AppContext.get()).logEvent("files_split", params);
        getWindow().setSoftInputMode(3);
        ToolbarBinding toolbar = ((SplitActivityBinding) getViewBinding()).toolbar;
        SignatureController helper = this.toolbarHelper;
        helper.searchBinding = toolbar;
        helper.activity = this;
        String string = getString(2131886615);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Sets the toolbar title from the string resource; the remaining arguments are passed as
        // they stand.
        SignatureController.configure(helper, string, 0, 0, 0, 0, 4094);
        ConstraintLayout root = ((SplitActivityBinding) getViewBinding()).rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppHelpers.backgroundColors(0, 0, 3, root);
        SplitViewModel viewModel = getViewModel();
        // The intent must carry "bundle_file_selected"; checkNotNull throws otherwise, so the
        // screen cannot start without a selected file.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("bundle_file_selected");
        Intrinsics.checkNotNull(parcelableExtra);
        viewModel.docFile = (DocFile) parcelableExtra;
        SplitViewModel fileViewModel = getViewModel();
        DocFile docFile = getViewModel().docFile;
        // docFile was assigned just above, so this guard passes here; it only throws if the
        // property was never set.
        if (docFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("docFile");
            throw null;
        }
        String path = docFile.getFile();
        // inputFile is built from the path string returned by the DocFile.
        fileViewModel.inputFile = new File(path);
        SplitViewModel setupViewModel = getViewModel();
        SplitActionLambda onSetup = new SplitActionLambda(this, 0);
        // Runs in viewModelScope with the default start, so the coroutine is cancelled when the
        // view model is cleared; onSetup (variant 0) is handed to it along with this activity.
        BuildersKt.launch(ViewModelKt.getViewModelScope(setupViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplitSetupCoroutine(setupViewModel, this, onSetup, null));
        // The frame container is shown, and the bottom action bar starts at 0.3 alpha and
        // disabled.
        AppHelpers.visible(((SplitActivityBinding) getViewBinding()).frameContainer);
        ((SplitActivityBinding) getViewBinding()).bottomActionLayout.setAlpha(0.3F);
        ((SplitActivityBinding) getViewBinding()).bottomActionLayout.setEnabled(false);
        // The four options are built in a fixed order: custom range, fixed range, delete page, all
        // pages, each with a title and description from string resources.
        Split[] splits = new Split[4];
        String string1 = getString(2131887095);
        Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
        String string2 = getString(2131887126);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        Split.Type type = Split.Type.CUSTOM_RANGE;
        splits[0] = new Split(string1, string2, type);
        String string3 = getString(2131887096);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = getString(2131887127);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        Split.Type type1 = Split.Type.FIXED_RANGE;
        splits[1] = new Split(string3, string4, type1);
        String string5 = getString(2131887097);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        String string6 = getString(2131887128);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        Split.Type type2 = Split.Type.DELETE_PAGE;
        splits[2] = new Split(string5, string6, type2);
        String string7 = getString(2131887098);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        // Uses pageCount as read at this moment, for example 12 gives "12 " followed by the
        // resource text; the description is built once and not refreshed in this method.
        String allPagesDescription = getViewModel().pageCount + " " + getString(2131887129);
        Split.Type type3 = Split.Type.ALL_PAGE;
        splits[3] = new Split(string7, allPagesDescription, type3);
        ArrayList list = CollectionsKt.arrayListOf(splits);
        (this.adapterView = new MultiTypeAdapter(1, 3)).setItems(list);
        RecyclerView optionsRecycler = ((SplitActivityBinding) getViewBinding()).recyclerSplitOptions;
        MultiTypeAdapter optionAdapter = this.adapterView;
        if (optionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterView");
            throw null;
        }
        optionsRecycler.setAdapter(optionAdapter);
        BaseBindingAdapter clickableAdapter = this.adapterView;
        if (clickableAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterView");
            throw null;
        }
        // Taps on an option go to ScanResultItemClickListener variant 11.
        clickableAdapter.itemClickListener = new ScanResultItemClickListener(this, 11);
        int pageCount = getViewModel().pageCount;
        SplitActionLambda onCustomRangeChanged = new SplitActionLambda(this, 2);
        // The custom range adapter gets the page count, a true flag and callback variant 2; the
        // removal adapter below gets a false flag and variant 3.
        this.customRangeAdapter = new RangeAdapter(pageCount, true, onCustomRangeChanged);
        RecyclerView customRangeRecycler = ((SplitActivityBinding) getViewBinding()).recyclerCustomRange;
        RangeAdapter customAdapter = this.customRangeAdapter;
        if (customAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCustomRange");
            throw null;
        }
        customRangeRecycler.setAdapter(customAdapter);
        ArrayList customList = this.customRanges;
        RangeAdapter customAdapter1 = this.customRangeAdapter;
        if (customAdapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCustomRange");
            throw null;
        }
        // Seeds the list with one blank range so the screen opens with an editable row.
        addDefaultRange(customList, customAdapter1);
        int removePageCount = getViewModel().pageCount;
        SplitActionLambda onRemoveRangeChanged = new SplitActionLambda(this, 3);
        // Built the same way as the custom range adapter, but over removeRanges and with its own
        // callback.
        this.adapterRemoveRange = new RangeAdapter(removePageCount, false, onRemoveRangeChanged);
        RecyclerView removeRangeRecycler = ((SplitActivityBinding) getViewBinding()).recyclerRemoveRange;
        RangeAdapter removeAdapter = this.adapterRemoveRange;
        if (removeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterRemoveRange");
            throw null;
        }
        removeRangeRecycler.setAdapter(removeAdapter);
        ArrayList removeList = this.removeRanges;
        RangeAdapter removeAdapter1 = this.adapterRemoveRange;
        if (removeAdapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterRemoveRange");
            throw null;
        }
        // Both range lists therefore start with exactly one row each.
        addDefaultRange(removeList, removeAdapter1);
    }

    /**
     * Appends a Range whose label is the resource prefix plus the next ordinal, with start and end
     * 0, then gives the adapter the whole list. An empty list gets a label ending in " 1"; a list
     * of two gets " 3".
     */
    public final void addDefaultRange(ArrayList list, RangeAdapter rangeAdapter) {
        list.add(new Range(getString(2131886673) + " " + (list.size() + 1), 0, 0));
        rangeAdapter.setItems(list);
    }

    public final SplitViewModel getViewModel() {
        // The first call triggers creation through the lazy delegate; later calls return the same
        // instance.
        return (SplitViewModel) viewModelDelegate.getValue();
    }

    /**
     * Hides the keyboard and drops focus from the input field, then rebinds both range adapters in
     * full so their rows redraw. It throws if called before restoreState has created the adapters.
     */
    public final void clearInputFocus() {
        UtilitiesS.hideKeyboard(this);
        ((SplitActivityBinding) getViewBinding()).inputEditText.clearFocus();
        RecyclerView.Adapter customAdapter = this.customRangeAdapter;
        if (customAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCustomRange");
            throw null;
        }
        customAdapter.notifyDataSetChanged();
        RecyclerView.Adapter removeAdapter = this.adapterRemoveRange;
        if (removeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterRemoveRange");
            throw null;
        }
        removeAdapter.notifyDataSetChanged();
    }

    @Override
    public final void setupViews() {
        LoadingViewModel viewModel = getViewModel();
        SplitActionLambda onLoading = new SplitActionLambda(this, 9);
        ObserverWrapper loadingObserver = new ObserverWrapper(onLoading, 8);
        // All three observers use this activity as lifecycle owner, so they receive updates only
        // while it is active and are removed when it is destroyed; isLoading, isLoading2 and
        // progress go to variants 9, 10 and 11.
        viewModel.isLoading.observe(this, loadingObserver);
        LiveData resultData = getViewModel().isLoading2;
        SplitActionLambda onResult = new SplitActionLambda(this, 10);
        resultData.observe(this, new ObserverWrapper(onResult, 8));
        LiveData messageData = getViewModel().progress;
        SplitActionLambda onMessage = new SplitActionLambda(this, 11);
        messageData.observe(this, new ObserverWrapper(onMessage, 8));
    }
}
