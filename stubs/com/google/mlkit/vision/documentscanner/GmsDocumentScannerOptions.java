// Stand-in for the ML Kit document scanner (com.google.android.gms:play-services-mlkit-document-scanner,
// not served by the registry; the real one drives the camera): plain code written from the project's
// callers. Starting a scan opens GmsDocumentScanningActivity, which hands back as scanned pages the image
// files (.jpg, .jpeg, .png, in name order) of the folder named by the system property "mlkit.scanner.dir";
// without that folder the scan ends as cancelled.
package com.google.mlkit.vision.documentscanner;

/** How a scan runs: page limit, gallery import, result formats, scanner mode. */
public class GmsDocumentScannerOptions {
    public static final int RESULT_FORMAT_JPEG = 101;
    public static final int RESULT_FORMAT_PDF = 102;
    public static final int SCANNER_MODE_FULL = 1;
    public static final int SCANNER_MODE_BASE_WITH_FILTER = 2;
    public static final int SCANNER_MODE_BASE = 3;

    final int pageLimit;

    GmsDocumentScannerOptions(Builder builder) {
        this.pageLimit = builder.pageLimit;
    }

    public static class Builder {
        private int pageLimit;

        public Builder() {
        }

        public Builder setGalleryImportAllowed(boolean allowed) {
            return this;
        }

        /** 0 means no limit. */
        public Builder setPageLimit(int pageLimit) {
            this.pageLimit = pageLimit;
            return this;
        }

        public Builder setResultFormats(int resultFormat, int... moreResultFormats) {
            return this;
        }

        public Builder setScannerMode(int scannerMode) {
            return this;
        }

        public GmsDocumentScannerOptions build() {
            return new GmsDocumentScannerOptions(this);
        }
    }
}
