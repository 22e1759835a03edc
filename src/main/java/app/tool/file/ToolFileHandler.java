/*
 * Dispatches callbacks for a ToolFileActivity by a case index fixed at construction, so one class
 * serves several listeners. These cover showing and hiding a progress dialog, removing the ad
 * shimmer, premium and feedback clicks, opening an image list or the zip folder, and refreshing
 * files. Each call casts its argument to the type its case expects, a Boolean, a View or a String.
 * It then acts on the shared activity, mostly its active dialog, view model and refreshFiles, and
 * returns Unit.
 */
package app.tool.file;

import app.dialog.ConvertProgressDialog;
import app.dialog.TypeHolder;

import app.util.AppUtils;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.io.FilesKt;

import com.App;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvozo.R;
import com.torvozo.data.model.FolderFile;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import com.torvozo.ui.setting.FeedbackActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;

import app.binding2.ToolFileBinding;
import app.docs.list.ImageListFragment;
import app.files.FolderDefaults;
import app.folder.FolderFragment;

import app.core.AppContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import androidx.core.os.BundleKt;

// Callback for the tool file screen; the case index selects which action runs.
public final class ToolFileHandler implements Function1 {

    /**
     * The activity every case acts on. It is shared across calls, so state such as activeDialog
     * persists between invocations.
     */
    public final ToolFileActivity activity;
    /**
     * Values 0 to 7 pick a case; any other value, negative included, falls to the default refresh.
     */
    public final int caseIndex;

    public ToolFileHandler(ToolFileActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ToolFileActivity activity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                // The argument must be a non-null Boolean; null would throw when the if below
                // unboxes it.
                Boolean show = (Boolean) obj;
                int defaultInt = ToolFileActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is created lazily once and reused, so a later false call dismisses
                // the same instance an earlier true call showed.
                if (activity.activeDialog == null) {
                    activity.activeDialog = new ConvertProgressDialog();
                }
                if (show) {
                    ConvertProgressDialog dialog = activity.activeDialog;
                    Intrinsics.checkNotNull(dialog);
                    AppUtils.showDialogSafely(activity, dialog);
                } else {
                    // Any exception from dismiss is swallowed, so hiding never passes an error to
                    // the caller.
                    try {
                        DialogFragment dialog = activity.activeDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {}
                }
                return unit;
            }
            case 1: {
                ((Boolean) obj).booleanValue();
                int defaultInt = ToolFileActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The Boolean's value is ignored; every call marks the activity ready and passes
                // the shimmer layout to AppHelpers.gone.
                activity.isReady = true;
                // The generic binding is cast to ToolFileBinding to reach the shimmerAds view.
                ShimmerFrameLayout shimmerLayout = ((ToolFileBinding) activity.getViewBinding()).shimmerAds;
                Intrinsics.checkNotNullExpressionValue(shimmerLayout, "layoutShimmer");
                com.bumptech.glide.AppHelpers.gone(shimmerLayout);
                return unit;
            }
            case 2: {
                // Click cases 2 and 3 receive the clicked View, which must be non-null but is
                // otherwise unused.
                View view = (View) obj;
                int defaultInt = ToolFileActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                App app = App.instance;
                // Outside the first run a TypeHolder dialog is shown; on the first run the premium
                // screen opens instead.
                if (!AppContext.getApp().isFirstRun) {
                    AppUtils.showDialogSafely(activity, new TypeHolder());
                } else {
                    activity.startActivity(new Intent(activity, PremiumActivity.class));
                }
                return unit;
            }
            case 3: {
                View view = (View) obj;
                int defaultInt = ToolFileActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // The pdf_workshop string is passed to the feedback screen under
                // key_type_feedback.
                String string = activity.getString(R.string.pdf_workshop);
                Intent intent = new Intent(activity, FeedbackActivity.class);
                intent.putExtra("key_type_feedback", string);
                activity.startActivity(intent);
                return unit;
            }
            case 4: {
                // The cast accepts null, which the check below handles.
                String imagePath = (String) obj;
                int defaultInt = ToolFileActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Null or empty paths show an error toast; otherwise the path and the selected
                // file's base name go to a new ImageListFragment.
                if (imagePath != null && imagePath.length() != 0) {
                    File file = (File) activity.getViewModel().selectedFileLiveData.getValue();
                    // The base name drops the last extension, so report.pdf becomes report; with
                    // no selected file it is null and is still bundled.
                    String fileName = file != null ? FilesKt.getNameWithoutExtension(file) : null;
                    ImageListFragment imageListFragment = new ImageListFragment();
                    imageListFragment.setArguments(BundleKt.bundleOf(new Pair("bundle_image_file", imagePath), new Pair("bundle_name_file", fileName)));
                    android.support.v4.media.session.FragmentNavigation.show(activity, imageListFragment);
                } else {
                    AppUtils.showToast(activity, R.string.error);
                }
                return unit;
            }
            case 5: {
                boolean booleanValue = (Boolean) obj;
                int defaultInt = ToolFileActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cases 5 and 7 and the default all do the same thing: forward the flag to
                // refreshFiles.
                activity.refreshFiles(booleanValue);
                return unit;
            }
            case 6: {
                boolean booleanValue = (Boolean) obj;
                int defaultInt = ToolFileActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // True opens a FolderFragment on the default zip folder; false shows the
                // not_zip_files toast.
                if (booleanValue) {
                    Pair[] args = new Pair[1];
                    FolderFile folderFile = FolderDefaults.zipFolder;
                    Intrinsics.checkNotNullParameter(folderFile, "folderFile");
                    FolderFragment folderFragment = new FolderFragment();
                    args[0] = new Pair("bundle_folder_file", folderFile);
                    folderFragment.setArguments(BundleKt.bundleOf(args));
                    android.support.v4.media.session.FragmentNavigation.show(activity, folderFragment);
                } else {
                    AppUtils.showToast(activity, R.string.not_zip_files);
                }
                return unit;
            }
            case 7: {
                boolean booleanValue = (Boolean) obj;
                int defaultInt = ToolFileActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.refreshFiles(booleanValue);
                return unit;
            }
            default: {
                boolean booleanValue = (Boolean) obj;
                int defaultInt = ToolFileActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.refreshFiles(booleanValue);
                return unit;
            }
        }
    }
}
