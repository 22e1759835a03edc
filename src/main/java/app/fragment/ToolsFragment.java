package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.R;
import app.convert.ConvertViewModel;
import app.dialog.ConvertProgressDialog;
import app.binding2.FragmentToolsBinding;
import app.files.ToolDefaults;
import com.torvozo.ui.handlefile.create.CreateFileActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;
import app.storage.AppPreferences;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.ToolFile;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Page 3 of the home screen: the tools. Its header opens premium and the settings; each tool row
 * opens the screen of that tool (the scanner for scan to PDF, the new-file screen for images to
 * PDF, the tool file screen for the others). A screen that is not in the app yet is not opened.
 */
public final class ToolsFragment extends HiltBaseFragment<FragmentToolsBinding> {
    /** Set by HiltBaseFragment.inject on the first attach. */
    public AppPreferences preferences;

    public final Lazy hostActivityLazy = LazyKt.lazy(new ActivityProvider(this, 1));

    /** The conversion progress dialog, built on first use by FragmentClickHandler case 0. */
    public ConvertProgressDialog fragmentHelper;

    /** The tool view model, shared with the host activity. */
    public final ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConvertViewModel.class), new ActivityViewModelSupplier(this, 0), new ActivityViewModelSupplier(this, 1), new ActivityViewModelSupplier(this, 2));

    public final ConvertViewModel getViewModel() {
        return (ConvertViewModel) this.viewModelLazy.getValue();
    }

    public final MainDocActivity getHostActivity() {
        return (MainDocActivity) this.hostActivityLazy.getValue();
    }

    public final AppPreferences getSharedPref() {
        AppPreferences appPreferences = this.preferences;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    @Override
    public final Object inflateBinding() {
        return FragmentToolsBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // One row per tool, in the order of ToolDefaults.allTools.
        LinearLayout toolList = ((FragmentToolsBinding) getBinding()).toolList;
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (ToolFile tool : ToolDefaults.allTools) {
            TextView row = new TextView(requireContext());
            row.setText(tool.getName());
            row.setTextSize(16f);
            row.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_text));
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(view -> openTool(tool));
            toolList.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void observeData() {
        com.bumptech.glide.AppHelpers.onClick(((FragmentToolsBinding) getBinding()).btnPremium, new FragmentClickHandler(this, 1));
        com.bumptech.glide.AppHelpers.onClick(((FragmentToolsBinding) getBinding()).btnSetting, new FragmentClickHandler(this, 2));
    }

    /**
     * Scan to PDF goes through the home screen's scanner flow (storage access first); images to PDF
     * opens the new-file screen without a template; every other tool opens the tool file screen
     * with the tool and no document chosen yet.
     */
    public final void openTool(ToolFile tool) {
        switch (tool.getType()) {
            case SCAN_TO_PDF:
                getHostActivity().launchDocumentScanner();
                return;
            case IMAGE_TO_PDF:
                startScreen(new Intent(requireContext(), CreateFileActivity.class).putExtra("BUNDLE_USE_TEMPLATE", false));
                return;
            default:
                Intent intent = new Intent(requireContext(), ToolFileActivity.class);
                intent.putExtra("docFileJson", (String) null);
                intent.putExtra("bundle_tool_file", tool);
                intent.putExtra("view_document_start", false);
                startScreen(intent);
        }
    }

    /** Starts the screen when the app declares it. */
    public final void startScreen(Intent intent) {
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Runs the chosen tool (after the reward, see TaggedHolder): images, text, zip and merge write
     * their output themselves, split opens its own screen on the chosen file, every other tool
     * converts. The results come back through FragmentClickHandler.
     */
    public final void startConversion() {
        ConvertViewModel viewModel = getViewModel();
        ToolFile toolFile = viewModel.toolFile;
        int index = toolFile == null ? -1 : ImageToolMap.$SwitchMap$com$torvozo$data$model$ToolConvert[toolFile.getType().ordinal()];
        switch (index) {
            case 1:
                viewModel.saveToCache(new FragmentClickHandler(this, 3));
                return;
            case 2:
                viewModel.saveToFilesDir(new FragmentClickHandler(this, 4));
                return;
            case 3:
                viewModel.zipFiles(new FragmentClickHandler(this, 5));
                return;
            case 4:
                viewModel.mergePdfs(new FragmentClickHandler(this, 6));
                return;
            case 5:
                DocFile docFile = viewModel.docFile;
                if (docFile != null) {
                    startActivity(new Intent(requireContext(), SplitActivity.class).putExtra("bundle_file_selected", docFile));
                }
                return;
            default:
                viewModel.convert(getHostActivity(), new FragmentClickHandler(this, 7));
        }
    }

    /** Copies the converted file to its output folder and shows the result, on the main thread. */
    public final void launchWithFlag(boolean flag) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> ToolProcessContinuationKt.toolProcessContinuation(this, flag, (Continuation) continuation));
    }
}
