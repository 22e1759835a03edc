package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.britera.HwpComponent;
import app.di.AppComponentImpl;
import app.storage.AppPreferences;
import com.torvozo.ui.handlefile.view.hwp.HWPDocumentViewerActivity;

/**
 * Injects HWPDocumentViewerActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class HWPDocumentViewerActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public HWPDocumentViewerActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HWPDocumentViewerActivity viewerActivity= (HWPDocumentViewerActivity) obj;
        // This activity's guard is componentInjected, not injected. A rename must keep the
        // two apart.
        if(!viewerActivity.componentInjected){
            viewerActivity.componentInjected= true;
            HwpComponent hwpComponent= (HwpComponent) viewerActivity.generatedComponent();
            AppComponentImpl appComponent= (AppComponentImpl) hwpComponent;
            AppPreferences preferences = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
            viewerActivity.sharedPref = preferences;
            viewerActivity.bannerHelper = appComponent.getRepository();
        }
    }
}
