/*
 * Pending change that drops the listed PDF with the same name when it is applied on resume.
 */
package app.scanlist;

import app.model2.FileMeta;

public final class RemovePdfSync extends PdfSyncItem {
    public RemovePdfSync(FileMeta pdfFile) {
        super(pdfFile);
    }
}
