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

import app.maindoc.ScanResultCallback;
import startup.SplashConsentCallback;
import app.util.AppUtils;

/**
 * One callback object for several callback interfaces; kind says how target is cast.
 * Kind 19: result of the document scanner started from the main screen (target MainDocActivity).
 * Kind 25: failure of the splash screen's consent information request (target the splash's
 * SplashConsentCallback), which ends consent gathering like a dismissed form.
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
        ((SplashConsentCallback) target).onConsentFailed(formError);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The main screen's scanner result (kind 19) is ScanResultCallback's.
        new ScanResultCallback((MainDocActivity) target).onActivityResult((ActivityResult) obj);
    }
}
