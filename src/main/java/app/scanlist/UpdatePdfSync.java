/*
 * Pending change whose name, lastModified and ready values are copied onto the listed PDF with the
 * same name.
 */
package app.scanlist;

import app.model2.FileMeta;

public final class UpdatePdfSync extends PdfSyncItem {
    public UpdatePdfSync(FileMeta pdfFile) {
        super(pdfFile);
    }
}
