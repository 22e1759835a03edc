// Stand-in for the ML Kit document scanner (com.google.android.gms:play-services-mlkit-document-scanner,
// not served by the registry; the real one drives the camera): plain code written from the project's
// callers. Starting a scan opens GmsDocumentScanningActivity, which hands back as scanned pages the image
// files (.jpg, .jpeg, .png, in name order) of the folder named by the system property "mlkit.scanner.dir";
// without that folder the scan ends as cancelled.
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The scan screen of this stand-in: no camera. It copies the images of the folder named by the
 * system property "mlkit.scanner.dir" into a new folder under the app's cache
 * (mlkit_docscan_ui_client/scan_<time>/page_<n>.<ext>), returns them as the scanned pages and
 * finishes at once. Without such a folder, or without images in it, the scan is cancelled.
 */
public class GmsDocumentScanningActivity extends Activity {
    /** The system property that names the folder of page images. */
    public static final String PAGES_DIR_PROPERTY = "mlkit.scanner.dir";
    static final String EXTRA_PAGE_LIMIT = "mlkit.scanner.pageLimit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<GmsDocumentScanningResult.Page> pages = new ArrayList<>();
        try {
            pages = scanPages(getIntent().getIntExtra(EXTRA_PAGE_LIMIT, 0));
        } catch (IOException e) {
            Log.w("DocumentScanner", "Could not read the page images.", e);
        }
        if (pages.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(GmsDocumentScanningResult.EXTRA_SCANNING_RESULT, new GmsDocumentScanningResult(pages));
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private ArrayList<GmsDocumentScanningResult.Page> scanPages(int pageLimit) throws IOException {
        ArrayList<GmsDocumentScanningResult.Page> pages = new ArrayList<>();
        String dirName = System.getProperty(PAGES_DIR_PROPERTY);
        File[] images = dirName == null ? null : new File(dirName).listFiles(
                file -> file.isFile() && file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png)"));
        if (images == null || images.length == 0) {
            return pages;
        }
        Arrays.sort(images);
        File outDir = new File(new File(getCacheDir(), "mlkit_docscan_ui_client"), "scan_" + System.currentTimeMillis());
        if (!outDir.mkdirs() && !outDir.isDirectory()) {
            throw new IOException("Cannot create " + outDir);
        }
        for (File image : images) {
            if (pageLimit > 0 && pages.size() >= pageLimit) {
                break;
            }
            String name = image.getName();
            File page = new File(outDir, "page_" + (pages.size() + 1) + name.substring(name.lastIndexOf('.')));
            try (InputStream in = new FileInputStream(image); OutputStream out = new FileOutputStream(page)) {
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
            pages.add(new GmsDocumentScanningResult.Page(Uri.fromFile(page)));
        }
        return pages;
    }
}
