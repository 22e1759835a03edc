/*
 * Takes the finished scanner activity result, turns each returned page into an Image and appends
 * the pages to the view model's image list and to the adapter's items, then refreshes the screen.
 * Ids continue from the current list size, so the two lists stay in the same order.
 */
package scanui;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import com.torvozo.data.model.Image;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;

import app.core.AppContext;
import imagescan.ImageScanViewModel;

import java.util.ArrayList;

/**
 * Results of the scanned-pages screen's launchers: kind 0 the document scanner, kind 1 the
 * "add more" capture screen. Both hand back a scanning result whose page images are appended to
 * the list; a cancelled scan changes nothing.
 */
public final class ScanResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ViewFileScanActivity activity;
    public final int kind;

    public ScanResultCallback(ViewFileScanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Cleared before any check, so a cancelled or empty result resets it too.
        AppContext.getInstance().isLocked = false;
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        GmsDocumentScanningResult scanningResult = GmsDocumentScanningResult.fromActivityResultIntent(result.getData());
        // A result without a page list is ignored like a cancel.
        if (scanningResult == null || scanningResult.getPages() == null) {
            return;
        }
        ImageScanViewModel viewModel = this.activity.getViewModel();
        // Created on first use, so the first scan on an empty screen has a list to grow.
        if (viewModel.images == null) {
            viewModel.images = new ArrayList();
        }
        ArrayList added = new ArrayList();
        for (GmsDocumentScanningResult.Page page : scanningResult.getPages()) {
            Uri uri = page.getImageUri();
            // Id is the existing count plus pages already added in this call: with 3 images and
            // two new pages the ids are 3 and 4.
            Image image = new Image(viewModel.images.size() + added.size(), uri.getPath(), uri, 0, "scan", 0);
            added.add(image);
        }
        viewModel.images.addAll(added);
        // Without an adapter only the view model gains the pages.
        if (this.activity.adapter != null) {
            this.activity.adapter.items.addAll(added);
            this.activity.adapter.notifyDataSetChanged();
        }
        this.activity.updateUi();
    }
}
