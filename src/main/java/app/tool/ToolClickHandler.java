/*
 * Handles view clicks for a ToolDetailFragment, chosen by a kind number. Kind 0 opens the premium
 * screen, and any other kind replaces the detail fragment with a ToolFileFragment for the same
 * tool. The clicked view is null-checked but not otherwise read.
 */
package app.tool;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torvozo.data.model.ToolFile;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;

import app.intent.IntentFactory;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

public final class ToolClickHandler implements Function1 {
    public final int kind;
    public final ToolDetailFragment fragment;

    public ToolClickHandler(ToolDetailFragment toolDetailFragment, int i) {
        this.kind = i;
        this.fragment = toolDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ToolDetailFragment this$0 = this.fragment;
        int i = this.kind;
        View it = (View) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                int source = PremiumActivity.DEFAULT_TAB;
                FragmentActivity activity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // The intent is built from the host activity, so the fragment must be attached or
                // requireActivity throws.
                Intent intentCreatePremiumIntent = IntentFactory.premiumIntent(activity);
                this$0.startActivity(intentCreatePremiumIntent);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The detail fragment is removed first and is then used as the anchor for showing
                // the file fragment.
                android.support.v4.media.session.FragmentNavigation.remove(this$0);
                ToolFile toolFile = this$0.toolFile;
                // An unset toolFile throws UninitializedPropertyAccessException, and by this point
                // the removal has already happened.
                if (toolFile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolFile");
                    throw null;
                }
                ToolFileFragment toolFileFragment = new ToolFileFragment();
                // The tool is passed under bundle_tool_file, the same key the other tool handlers
                // use.
                toolFileFragment.setArguments(BundleKt.bundleOf(new Pair("bundle_tool_file", toolFile)));
                android.support.v4.media.session.FragmentNavigation.showOver(this$0, toolFileFragment);
                return unit;
        }
    }
}
