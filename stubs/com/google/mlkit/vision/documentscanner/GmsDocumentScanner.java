// Stand-in for the ML Kit document scanner (com.google.android.gms:play-services-mlkit-document-scanner,
// not served by the registry; the real one drives the camera): plain code written from the project's
// callers. Starting a scan opens GmsDocumentScanningActivity, which hands back as scanned pages the image
// files (.jpg, .jpeg, .png, in name order) of the folder named by the system property "mlkit.scanner.dir";
// without that folder the scan ends as cancelled.
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A scanner client: gives the IntentSender that starts a scan. */
public class GmsDocumentScanner {
    private final GmsDocumentScannerOptions options;

    GmsDocumentScanner(GmsDocumentScannerOptions options) {
        this.options = options;
    }

    /** The scan runs in GmsDocumentScanningActivity, which must be declared in the app's manifest. */
    public Task<IntentSender> getStartScanIntent(Activity activity) {
        Intent intent = new Intent(activity, GmsDocumentScanningActivity.class);
        intent.putExtra(GmsDocumentScanningActivity.EXTRA_PAGE_LIMIT, options.pageLimit);
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forResult(pendingIntent.getIntentSender());
    }
}
