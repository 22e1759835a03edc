package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.torvozo.ui.handlefile.scan.result.ResultScanActivity;
import scanresult.ScanResultComponent;

/**
 * Injects ResultScanActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class ResultScanActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public ResultScanActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // For types 5, 6, 7, 8, 19 and 20, the branch sets the flag and fetches the
        // component but assigns no field on the activity.
        ResultScanActivity scan = (ResultScanActivity) obj;
        if (!scan.injected){
            scan.injected = true;
            ScanResultComponent scanResultComponent = (ScanResultComponent) scan.generatedComponent();

        }
    }
}
