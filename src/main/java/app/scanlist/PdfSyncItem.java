/*
 * Base type for a pending list change; each one holds the FileMeta of the PDF it targets.
 */
package app.scanlist;

import app.model2.FileMeta;

public abstract class PdfSyncItem {
    public final FileMeta pdfFile;

    public PdfSyncItem(FileMeta pdfFile) {
        this.pdfFile = pdfFile;
    }
}
