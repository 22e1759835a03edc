/*
 * Runs one of three home-screen actions for a HomeFragment, chosen by a kind number: acting on a
 * pending selected tool, starting a document scan, or opening the file-creation screen. The
 * pending-tool branch reads and then clears the fragment's selectedTool, so each selection is
 * acted on at most once.
 */
package app.tool;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.App;
import com.torvozo.data.model.ToolFile;
import com.torvozo.ui.handlefile.create.CreateFileActivity;

import app.files.ToolDefaults;
import app.core.AppContext;
import app.util2.CommonUtils;
import app.util.AppUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

public final class ToolActionHandler implements Function0 {
    public final int kind;
    public final HomeFragment fragment;

    public ToolActionHandler(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HomeFragment this$0 = this.fragment;
        switch (this.kind) {
            case 0:
                // Without storage permission nothing happens and selectedTool is kept for a later
                // call.
                if (AppUtils.hasStoragePermissions(this$0.requireContext())) {
                    ToolFile toolFileSelectedTool = this$0.selectedTool;
                    if (toolFileSelectedTool != null) {
                        // Scan-to-PDF clears the scan cache, and image-to-PDF opens
                        // CreateFileActivity without a template. Any other tool opens a
                        // ToolFileFragment that carries the tool under bundle_tool_file.
                        if (toolFileSelectedTool.equals(ToolDefaults.scanToPdf)) {
                            this$0.clearScanCache();
                        } else if (toolFileSelectedTool.equals(ToolDefaults.imageToPdf)) {
                            int defaultMode = CreateFileActivity.DEFAULT_MODE;
                            this$0.startActivity(new Intent(this$0.requireContext(), (Class<?>) CreateFileActivity.class).putExtra("BUNDLE_USE_TEMPLATE", false));
                        } else {
                            Pair[] pairArr = {new Pair("bundle_tool_file", toolFileSelectedTool)};
                            ToolFileFragment toolFileFragment = new ToolFileFragment();
                            toolFileFragment.setArguments(BundleKt.bundleOf(pairArr));
                            android.support.v4.media.session.FragmentNavigation.showOver(this$0, toolFileFragment);
                        }
                        // Clearing after the dispatch means a second invoke with no new selection
                        // does nothing.
                        this$0.selectedTool = null;
                    }
                }
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    App app = App.instance;
                    // The flag is set before the scan starts, and the catch below does not reset
                    // it.
                    AppContext.getInstance().isLocked = true;
                    FragmentActivity activity = this$0.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    AppUtils.startDocumentScan(activity, this$0.permissionLauncher);
                } catch (Exception unused) {
                    // Any exception while starting the scan is swallowed and reported only as a
                    // toast.
                    CommonUtils.showToast(this$0, 2131886285);
                }
                return unit;
            // Kind 2 and every other value open CreateFileActivity directly, without the
            // storage-permission check that kind 0 makes.
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int defaultMode = CreateFileActivity.DEFAULT_MODE;
                Context context = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                this$0.startActivity(new Intent(context, (Class<?>) CreateFileActivity.class).putExtra("BUNDLE_USE_TEMPLATE", false));
                return unit;
        }
    }
}
