/*
 * Holds three no-argument callbacks for the split activity, chosen by kind: 0 dismisses the
 * loading dialog, 1 opens a FolderFragment on the split output directory, and any other kind
 * finishes the activity. SplitActionLambda gives kind 0 to the loading dialog and hands kind 1 to
 * the interstitial once a split has started.
 */
package app.ui.split;


import app.files.FolderDefaults;
import app.folder.FolderFragment;

import com.torvozo.data.model.FolderFile;
import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import kotlin.Unit;
import kotlin.Pair;

public final class SplitActivityLambda implements Function0 {

    public final int kind;
    public final SplitActivity activity;

    public SplitActivityLambda(SplitActivity splitActivity, int kind) {
        this.kind = kind;
        this.activity = splitActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SplitActivity splitActivityThis = this.activity;
        switch (this.kind) {
            case 0: {
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                splitActivityThis.getDialogLoading().dismiss();
                return unit;
            }
            case 1: {
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                FolderFile defaultFolder = FolderDefaults.zipFolder;
                Pair[] pairs = new Pair[1];
                // The split directory is wrapped by FolderDefaults.fromFile and passed to the new
                // fragment under the "bundle_folder_file" argument key.
                FolderFile folderFile = FolderDefaults.fromFile(splitActivityThis.getViewModel().getDirectorySplit());
                FolderFragment fragment = new FolderFragment();
                pairs[0] = new Pair("bundle_folder_file", folderFile);
                fragment.setArguments(BundleKt.bundleOf(pairs));
                android.support.v4.media.session.FragmentNavigation.show(splitActivityThis, fragment);
                return unit;
            }
            default: {
                int flag = SplitActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splitActivityThis, "this$0");
                splitActivityThis.finish();
                return unit;
            }
        }
    }
}
