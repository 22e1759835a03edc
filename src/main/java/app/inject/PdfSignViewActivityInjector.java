package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import app.storage.AppPreferences;
import com.torvozo.ui.handlefile.signature.PdfSignViewActivity;
import com.torvozo.ui.handlefile.signature.SignatureCallback;

/**
 * Injects PdfSignViewActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class PdfSignViewActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public PdfSignViewActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PdfSignViewActivity pdfSignView= (PdfSignViewActivity) obj;
        if (!pdfSignView.injected){
            pdfSignView.injected= true;
            SignatureCallback signatureCallback = (SignatureCallback) pdfSignView.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) signatureCallback;
            AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
        }
    }
}
