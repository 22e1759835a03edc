package J8;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.dialog.RenameDialogFragment;
import app.docs2.DocFileProvider;
import app.share.ShareHelper;
import app.util.AppUtils;

import com.torvozo.ui.handlefile.scan.result.ResultScanActivity;
import com.torvozo.ui.handlefile.scan.stores.scanned.ScannedPdfsActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Clicks of the scan result screen: 0 opens the list of scanned files, 1 opens the saved file,
 * 2 shares it, 3 and 4 (the rename icon and the file name) rename it, 5 (the toolbar's back)
 * closes the screen. Without a saved file, 1 to 4 do nothing.
 */
public final class ClickListener implements Function1 {
    public final ResultScanActivity activity;
    public final int action;

    public ClickListener(ResultScanActivity resultScanActivity, int i) {
        this.activity = resultScanActivity;
        this.action = i;
    }

    @Override // Function1
    public final Object invoke(Object view) {
        ResultScanActivity resultScanActivity = this.activity;
        Intrinsics.checkNotNullParameter(resultScanActivity, "this$0");
        switch (this.action) {
            case 0:
                resultScanActivity.startActivity(new Intent(resultScanActivity, ScannedPdfsActivity.class));
                return Unit.INSTANCE;
            case 5:
                resultScanActivity.finish();
                return Unit.INSTANCE;
            default:
                if (resultScanActivity.currentFile == null) {
                    return Unit.INSTANCE;
                }
                if (this.action == 1) {
                    AppUtils.openDocument(resultScanActivity, Uri.fromFile(resultScanActivity.currentFile), false);
                } else if (this.action == 2) {
                    ShareHelper.shareFile(resultScanActivity, resultScanActivity.currentFile);
                } else if (resultScanActivity.currentDocFile != null) {
                    // The new name comes back as an UpdateDocFileEvent (onUpdateDocFile).
                    RenameDialogFragment renameDialog = new RenameDialogFragment();
                    Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("docFileJson", DocFileProvider.toJson(resultScanActivity.currentDocFile))});
                    renameDialog.setArguments(bundle);
                    AppUtils.showDialogSafely(resultScanActivity, renameDialog);
                }
                return Unit.INSTANCE;
        }
    }
}
