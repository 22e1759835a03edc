package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import app.pdfview.ViewPdfComponent;
import app.storage.AppPreferences;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;

/**
 * Injects ViewPdfActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class ViewPdfActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public ViewPdfActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ViewPdfActivity viewPdf= (ViewPdfActivity) obj;
        if (!viewPdf.injected){
            viewPdf.injected= true;
            ViewPdfComponent viewPdfComponent = (ViewPdfComponent) viewPdf.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) viewPdfComponent;
            viewPdf.preferences = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
            viewPdf.bannerHelper= appComponent.getRepository();
        }
    }
}
