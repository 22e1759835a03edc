package callback;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import com.torvozo.ui.home.MainDocActivity;

import java.io.File;
import java.util.List;

import app.support.AppBridge;
import app.ui.listener.CallbackDispatcher;
import app.util.AppUtils;

/**
 * One callback object for several callback interfaces; kind says how target is cast.
 * Kind 19: result of the document scanner started from the main screen (target MainDocActivity).
 * Kind 25: failure of the splash screen's consent information request (target the splash's
 * CallbackDispatcher), which ends consent gathering like a dismissed form.
 */
public final class SuccessCallbackAdapter implements ActivityResultCallback,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object target;
    public final int kind;

    public SuccessCallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((CallbackDispatcher) target).onConsentFailed(formError);
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainDocActivity activity = (MainDocActivity) target;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK: a cancelled or failed scan is ignored.
        if (result.getResultCode() != -1) {
            return;
        }
        Intent data = result.getData();
        GmsDocumentScanningResult scanResult = data == null ? null : GmsDocumentScanningResult.fromActivityResultIntent(data);
        if (scanResult == null || scanResult.getPages() == null) {
            return;
        }
        List<GmsDocumentScanningResult.Page> pages = scanResult.getPages();
        if (pages.isEmpty()) {
            AppUtils.showToast(activity, 2131886285);
            return;
        }
        // The scanned images share one folder; the scan screen is opened on it.
        Uri firstPage = pages.get(0).getImageUri();
        String path = firstPage == null ? null : firstPage.getPath();
        File folder = path == null ? null : new File(path).getParentFile();
        if (folder != null) {
            activity.startActivity(AppBridge.createScanIntent(activity, folder.getPath()));
        }
    }
}
