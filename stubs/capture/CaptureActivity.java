// Stand-in for the camera capture screen that the scanned-pages screen's "add more" opens
// (capture.CaptureActivity, not in the repository): no camera. It takes one picture from the
// document-scanner stand-in (the first image of the folder named by the system property
// "mlkit.scanner.dir") and hands it back in the scanner's result form; without an image it ends
// as cancelled.
package capture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningActivity;

public final class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent capture = new Intent(this, GmsDocumentScanningActivity.class);
            capture.putExtra("mlkit.scanner.pageLimit", 1);
            startActivityForResult(capture, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
