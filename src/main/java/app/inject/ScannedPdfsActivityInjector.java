package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.torvozo.ui.handlefile.scan.stores.scanned.ScannedPdfsActivity;
import scanned.ScannedPdfsComponent;

/**
 * Injects ScannedPdfsActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class ScannedPdfsActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public ScannedPdfsActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ScannedPdfsActivity scannedPdfsActivity = (ScannedPdfsActivity) obj;
        if (!scannedPdfsActivity.injected){
            scannedPdfsActivity.injected= true;
            ScannedPdfsComponent scannedPdfsComponent = (ScannedPdfsComponent) scannedPdfsActivity.generatedComponent();

        }
    }
}
