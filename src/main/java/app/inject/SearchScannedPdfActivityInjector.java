package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.search.SearchScanPdfComponent;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedPdfActivity;

/**
 * Injects SearchScannedPdfActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class SearchScannedPdfActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public SearchScannedPdfActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SearchScannedPdfActivity searchScannedPdf = (SearchScannedPdfActivity) obj;
        if (!searchScannedPdf.injected){

            searchScannedPdf.injected= true;
            SearchScanPdfComponent pdfComponent = (SearchScanPdfComponent) searchScannedPdf.generatedComponent();
        }
    }
}
