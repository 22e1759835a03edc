/*
 * Zero-argument actions for ViewFileScanActivity, picked by actionId. 0 saves the adapter's
 * current image order into the view model, 1 starts the document scanner, and any other value
 * opens CaptureActivity to add pages. ScanActivityListener case 0 triggers 1 or 2 after an
 * interstitial, and its case 1 reads back the order that 0 saved.
 */
package app.scan.ui;

import app.gallery.adapter.ImageAdapter;
import imagescan.ImageScanViewModel;
import app.util.AppUtils;

import android.content.Intent;

import capture.CaptureActivity;

import com.App;
import com.torvozo.data.model.Image;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;

import app.core.AppContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

public final class ScanMenuListener implements Function0 {
    public final int actionId;
    public final ViewFileScanActivity activity;

    public ScanMenuListener(ViewFileScanActivity viewFileScanActivity, int actionId) {
        this.actionId = actionId;
        this.activity = viewFileScanActivity;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        ViewFileScanActivity viewFileScanActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                ImageScanViewModel scanViewModel = viewFileScanActivity.getViewModel();
                ImageAdapter imageAdapter = viewFileScanActivity.adapter;
                if (imageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList arrayList = imageAdapter.items;
                Intrinsics.checkNotNullParameter(arrayList, "list");
                // Cleared first, so orderedPaths ends up holding exactly one URL per adapter item,
                // in adapter order, duplicates included.
                scanViewModel.orderedPaths.clear();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    scanViewModel.orderedPaths.add(((Image) it.next()).getUrl());
                }
                return unit;
            case 1:
                int i3 = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                try {
                    App instance = App.instance;
                    // Set before the launch and not reset in the catch, so it stays true even if
                    // the scan fails to start.
                    AppContext.getInstance().isLocked = true;
                    AppUtils.startDocumentScan(viewFileScanActivity, viewFileScanActivity.scanLauncher);
                } catch (Exception e) {
                    // Any exception while starting the scan shows a toast instead of propagating.
                    AppUtils.showToast(viewFileScanActivity, 2131886285);
                }
                return unit;
            default:
                int i4 = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                Intent intent = new Intent(viewFileScanActivity, (Class<?>) CaptureActivity.class);
                // The capture screen is launched with bundle_add_more set to true. Its result is
                // delivered through docLauncher.
                intent.putExtra("bundle_add_more", true);
                viewFileScanActivity.docLauncher.launch(intent);
                return unit;
        }
    }
}
