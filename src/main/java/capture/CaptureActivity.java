package capture;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

/**
 * "Add more" pages: opens the document scanner at once and hands its result (the scanned page
 * images) back to the screen that started it; a cancelled scan returns RESULT_CANCELED.
 */
public final class CaptureActivity extends AppCompatActivity {
    public final ActivityResultLauncher scanLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
        setResult(result.getResultCode(), result.getData());
        finish();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                AppUtils.startDocumentScan(this, scanLauncher);
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }
}
