/*
 * Handles the tools fragment's callbacks through one Function1 whose caseIndex picks the
 * behaviour, always returning Unit. Boolean cases drive the progress dialog, the zip folder screen
 * or launchWithFlag; View cases open the premium or settings screens; the String case opens an
 * image list for a path. The fragment is the shared state: the progress dialog lives in its
 * fragmentHelper field and the selected file comes from its view model, so the same dialog
 * instance is reused across show and hide events.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.FragmentNavigation;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.dialog.ConvertProgressDialog;
import app.docs.list.ImageListFragment;
import app.files.FolderDefaults;
import app.folder.FolderFragment;
import kotlin.jvm.functions.Function1;
import app.intent.IntentFactory;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.util2.CommonUtils;

import com.torvozo.data.model.FolderFile;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import com.torvozo.ui.setting.SettingActivity;

import java.io.File;
import androidx.core.os.BundleKt;
import kotlin.io.FilesKt;

public final class FragmentClickHandler implements Function1 {
    /**
     * Chosen at construction; indices 4, 6 and 7 behave identically, and any index above 7 opens
     * the premium screen.
     */
    public final int caseIndex;
    public final ToolsFragment fragment;

    public FragmentClickHandler(ToolsFragment toolsFragment, int i) {
        this.caseIndex = i;
        this.fragment = toolsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ToolsFragment toolsFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                if (toolsFragment.fragmentHelper == null) {
                    // Created once and kept on the fragment, so a later false value dismisses the
                    // same dialog an earlier true value showed.
                    toolsFragment.fragmentHelper = new ConvertProgressDialog();
                }
                if (bool.booleanValue()) {
                    ConvertProgressDialog confirmDialogFragment = toolsFragment.fragmentHelper;
                    Intrinsics.checkNotNull(confirmDialogFragment);
                    CommonUtils.showDialogOnce(toolsFragment, confirmDialogFragment);
                } else {
                    // Any exception thrown by dismiss is caught and ignored, so a hide request
                    // never propagates an error out of the callback.
                    try {
                        DialogFragment dialog = toolsFragment.fragmentHelper;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception unused) {
                    }
                }
                return unit;
            case 1:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                int i = PremiumActivity.DEFAULT_TAB;
                // Uses the host activity as the Intent context, whereas the default case uses
                // requireContext for the same premium screen.
                toolsFragment.startActivity(IntentFactory.premiumIntent(toolsFragment.getHostActivity()));
                return unit;
            case 2:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                Intrinsics.checkNotNullParameter(view2, "it");
                int i2 = SettingActivity.defaultIndex;
                MainDocActivity hostActivity = toolsFragment.getHostActivity();
                Intrinsics.checkNotNullParameter(hostActivity, "context");
                toolsFragment.startActivity(new Intent(hostActivity, SettingActivity.class));
                return unit;
            case 3:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                // A null or empty path only shows a toast and does not navigate.
                if (str == null || str.length() == 0) {
                    CommonUtils.showToast(toolsFragment, 2131886203);
                } else {
                    // The display name is the selected file's name without extension, e.g.
                    // report.pdf gives report; with no selected file the name argument is null and
                    // the image list still opens.
                    File file = (File) toolsFragment.getViewModel().selectedFileLiveData.getValue();
                    String fileName = file != null ? FilesKt.getNameWithoutExtension(file) : null;
                    ImageListFragment imageListFragment = new ImageListFragment();
                    imageListFragment.setArguments(BundleKt.bundleOf(new Pair("bundle_image_file", str), new Pair("bundle_name_file", fileName)));
                    FragmentNavigation.showOver(toolsFragment, imageListFragment);
                }
                return unit;
            case 4:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                // Cases 4, 6 and 7 forward the flag unchanged, so launchWithFlag cannot tell which
                // of them fired.
                toolsFragment.launchWithFlag(bool2.booleanValue());
                return unit;
            case 5:
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                // true opens the folder screen for the fixed zip folder from FolderDefaults; false
                // shows a toast instead.
                if (bool3.booleanValue()) {
                    FolderFile folderFile = FolderDefaults.zipFolder;
                    Intrinsics.checkNotNullParameter(folderFile, "folderFile");
                    FolderFragment folderFragment = new FolderFragment();
                    folderFragment.setArguments(BundleKt.bundleOf(new Pair("bundle_folder_file", folderFile)));
                    FragmentNavigation.showOver(toolsFragment, folderFragment);
                } else {
                    CommonUtils.showToast(toolsFragment, 2131887369);
                }
                return unit;
            case 6:
                Boolean bool4 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                toolsFragment.launchWithFlag(bool4.booleanValue());
                return unit;
            case 7:
                Boolean bool5 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                toolsFragment.launchWithFlag(bool5.booleanValue());
                return unit;
            default:
                View view3 = (View) obj;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                Intrinsics.checkNotNullParameter(view3, "it");
                int i3 = PremiumActivity.DEFAULT_TAB;
                // requireContext throws IllegalStateException when the fragment is detached, so
                // this case must only run while attached.
                Context requireContext = toolsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                toolsFragment.startActivity(IntentFactory.premiumIntent(requireContext));
                return unit;
        }
    }
}
