/*
 * Keeps the latest full PDF list and filters it by file name for the search screen.
 * postPdfResponse caches the list of each PdfsSuccess before handing the response to the base
 * class. search writes its filtered results straight to mutableState, not through postPdfResponse,
 * so the cache keeps the unfiltered list. Before ready is set, a query is only stored in
 * pendingQuery. onEvent drops removed PDFs from the cache and appends every event to the scanner's
 * results.
 */
package app.search;

import androidx.lifecycle.MutableLiveData;

import app.docaction.DocumentViewModel;
import app.model2.FileMeta;
import app.model2.UiState;
import app.model2.PdfsSuccess;
import app.scanlist.PdfSyncItem;
import app.scanlist.RemovePdfSync;

import scan.FileScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PdfSearchViewModel extends DocumentViewModel {
    /**
     * The scanner whose results list onEvent extends with each sync event.
     */
    public final FileScanner pdfRepository;
    /**
     * Full unfiltered list from the latest PdfsSuccess, held as Object and cast to Iterable or
     * List where it is read.
     */
    public Object scannedPdfs;
    public String pendingQuery;
    public boolean ready;

    public PdfSearchViewModel(FileScanner pdfRepository) {
        super(pdfRepository);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfRepository, "pdfRepository");
        this.pdfRepository = pdfRepository;
        // scannedPdfs is not reset here: the loading that the base constructor starts may already
        // have run to its result on this thread, and the cache is only read once a result is shown.
    }

    @Override
    public final void postPdfResponse(UiState pdfResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfResponse, "pdfResponse");
        // Only successes replace the cache; loading or error states leave the previous list in
        // place.
        if (pdfResponse instanceof PdfsSuccess) {
            this.scannedPdfs = ((PdfsSuccess) pdfResponse).pdfs;
        }
        super.postPdfResponse(pdfResponse);
    }

    @Override
    public final void onEvent(PdfSyncItem event) {
        // A removed PDF is dropped from the cached list as well.
        if (event instanceof RemovePdfSync) {
            Iterable iterable = (Iterable) this.scannedPdfs;
            ArrayList arrayList = new ArrayList();
            for (Object item : iterable) {
                // Removal matches names exactly, so every cached entry whose name equals the
                // removed file's name is dropped, including duplicates.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(((FileMeta) item).name, event.pdfFile.name)) {
                    arrayList.add(item);
                }
            }
            this.scannedPdfs = arrayList;
        }
        FileScanner fileScanner = this.pdfRepository;
        fileScanner.getClass();
        // The results are copied into a new list before the event is added, and the scanner's
        // field is then pointed at that new list.
        ArrayList updated = new ArrayList(fileScanner.results);
        updated.add(event);
        fileScanner.results = updated;
    }

    public final void search(String searchText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchText, "searchText");
        // Until search is enabled, only remember the query.
        if (!this.ready) {
            this.pendingQuery = searchText;
            return;
        }
        // In any state other than a success, the query is dropped rather than stored in
        // pendingQuery.
        if (state.getValue() instanceof PdfsSuccess) {
            Object pdfs = this.scannedPdfs;
            // Only the trimmed length decides whether the query is blank; the filter below uses
            // the untrimmed text, so leading or trailing spaces must appear in the name to match.
            int length = kotlin.text.StringsKt.trim(searchText).toString().length();
            MutableLiveData liveData = this.mutableState;
            // A blank query shows the full list again.
            if (length == 0) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfs, "scannedPdfs");
                liveData.setValue(new PdfsSuccess((List) pdfs));
                return;
            }
            Iterable iterable = (Iterable) pdfs;
            ArrayList arrayList = new ArrayList();
            for (Object item : iterable) {
                FileMeta fileMeta = (FileMeta) item;
                fileMeta.getClass();
                // Case-insensitive substring test on the name without its last extension:
                // "Scan_01.pdf" becomes "Scan_01", which "scan" matches but "pdf" does not.
                if (kotlin.text.StringsKt.contains(kotlin.io.FilesKt.getNameWithoutExtension(new File(fileMeta.name)), searchText, true)) {
                    arrayList.add(item);
                }
            }
            liveData.setValue(new PdfsSuccess(arrayList));
        }
    }
}
