/*
 * Handles one-argument callbacks for a HomeFragment, chosen by a kind number. Kind 0 receives a
 * ToolFile and opens its detail screen. Any other kind receives an Integer and may open the app's
 * system settings page.
 */
package app.tool;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.torvozo.data.model.ToolFile;

import app.util.AppUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

public final class ToolFragmentActionHandler implements Function1 {
    public final int kind;
    public final HomeFragment fragment;

    public ToolFragmentActionHandler(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ToolFile toolFile = (ToolFile) obj;
                HomeFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(toolFile, "it");
                // The tool is stored on the view model and is also passed in the fragment
                // arguments under bundle_tool_file.
                this$0.getViewModel().toolFile = toolFile;

                ToolDetailFragment fragment = new ToolDetailFragment();
                fragment.setArguments(BundleKt.bundleOf(new Pair("bundle_tool_file", toolFile)));
                android.support.v4.media.session.FragmentNavigation.showOver(this$0, fragment);
                return Unit.INSTANCE;
            default:
                // The cast needs an Integer argument; any other type throws ClassCastException.
                int intValue = ((Integer) obj).intValue();
                Fragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Only the value 3 acts; every other value returns Unit with no effect.
                if (intValue == 3) {
                    Context context = this$02.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AppUtils.openAppSettings(context);
                }
                return Unit.INSTANCE;
        }
    }
}
