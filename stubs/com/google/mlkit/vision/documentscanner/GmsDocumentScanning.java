// Stand-in for the ML Kit document scanner (com.google.android.gms:play-services-mlkit-document-scanner,
// not served by the registry; the real one drives the camera): plain code written from the project's
// callers. Starting a scan opens GmsDocumentScanningActivity, which hands back as scanned pages the image
// files (.jpg, .jpeg, .png, in name order) of the folder named by the system property "mlkit.scanner.dir";
// without that folder the scan ends as cancelled.
package com.google.mlkit.vision.documentscanner;

/** Entry point: makes a scanner client. */
public final class GmsDocumentScanning {
    private GmsDocumentScanning() {
    }

    public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
        return new GmsDocumentScanner(options);
    }
}
