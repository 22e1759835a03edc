package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.R;
import app.binding2.FragmentToolsBinding;
import app.files.ToolDefaults;
import app.intent.IntentFactory;
import app.storage.AppPreferences;

import com.torvozo.data.model.ToolFile;
import com.torvozo.ui.home.MainDocActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Page 3 of the home screen: the tools. Its header opens premium and the settings; each tool row
 * opens the screen of that tool (the scanner for scan to PDF, the new-file screen for images to
 * PDF, the tool file screen for the others). A screen that is not in the app yet is not opened.
 */
public final class ToolsFragment extends HiltBaseFragment<FragmentToolsBinding> {
    /** Set by HiltBaseFragment.inject on the first attach. */
    public AppPreferences preferences;

    public final Lazy hostActivityLazy = LazyKt.lazy(new ActivityProvider(this, 1));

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
        ((FragmentToolsBinding) getBinding()).btnPremium.setOnClickListener(view -> startScreen(IntentFactory.premiumIntent(getHostActivity())));
        ((FragmentToolsBinding) getBinding()).btnSetting.setOnClickListener(view -> startScreen(IntentFactory.settingsIntent(getHostActivity())));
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
                startScreen(IntentFactory.screenIntent(requireContext(), "com.torvozo.ui.handlefile.create.CreateFileActivity").putExtra("BUNDLE_USE_TEMPLATE", false));
                return;
            default:
                Intent intent = IntentFactory.screenIntent(requireContext(), "com.torvozo.ui.toolpremium.ToolFileActivity");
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
}
