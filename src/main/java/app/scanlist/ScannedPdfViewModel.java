/*
 * Document view model over a FileScanner that keeps its own reference, repository2, so the
 * fragment can read and replace the scanner's pending sync results.
 */
package app.scanlist;

import app.docaction.DocumentViewModel;
import kotlin.jvm.internal.Intrinsics;
import scan.FileScanner;

public final class ScannedPdfViewModel extends DocumentViewModel {

    public final FileScanner repository2;

    public ScannedPdfViewModel(FileScanner repository) {
        super(repository);
        Intrinsics.checkNotNullParameter(repository, "pdfRepository");
        this.repository2 = repository;
    }

}
