package app.maindoc;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.intent.IntentFactory;
import app.util.AppUtils;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import com.torvozo.ui.home.MainDocActivity;

import java.io.File;
import java.util.List;

/**
 * Result of the document scanner started from the main screen (the scanner part of
 * callback.SuccessCallbackAdapter): the scanned pages' folder opens in the scan result screen.
 */
public final class ScanResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainDocActivity activity;

    public ScanResultCallback(MainDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != -1) {
            return;
        }
        Intent data = result.getData();
        GmsDocumentScanningResult scanResult = data == null ? null : GmsDocumentScanningResult.fromActivityResultIntent(data);
        if (scanResult == null || scanResult.getPages() == null) {
            return;
        }
        List<GmsDocumentScanningResult.Page> pages = scanResult.getPages();
        if (pages.isEmpty()) {
            AppUtils.showToast(this.activity, 2131886285);
            return;
        }
        Uri firstPage = pages.get(0).getImageUri();
        String path = firstPage == null ? null : firstPage.getPath();
        File folder = path == null ? null : new File(path).getParentFile();
        if (folder != null) {
            // The scan result screen reads the folder under bundle_cache_image_scan, type 0.
            Intent intent = IntentFactory.screenIntent(this.activity, "com.torvozo.ui.handlefile.scan.ViewFileScanActivity");
            intent.putExtra("bundle_cache_image_scan", folder.getPath());
            intent.putExtra("bundle_type", 0);
            this.activity.startActivity(intent);
        }
    }
}
