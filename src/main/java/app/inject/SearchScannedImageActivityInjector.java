package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.search.ScanImageComponent;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedImageActivity;

/**
 * Injects SearchScannedImageActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class SearchScannedImageActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public SearchScannedImageActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SearchScannedImageActivity searchScanImage = (SearchScannedImageActivity) obj;
        if (!searchScanImage.injected){

            // Here the flag is set just before the component is fetched, the same order as
            // the other branches.
            searchScanImage.injected= true;
            ScanImageComponent scanImageComponent = (ScanImageComponent) searchScanImage.generatedComponent();
        }
    }
}
