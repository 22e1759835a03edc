package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import app.handlefile.EditComponent;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

/**
 * Injects EditDocumentActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class EditDocumentActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public EditDocumentActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        EditDocumentActivity edit= (EditDocumentActivity) obj;
        if (!edit.injected){
            edit.injected= true;
            EditComponent editComponent = (EditComponent) edit.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) editComponent;
            // Only bannerHelper is filled for this activity. It takes getRepository()
            // directly, not a provider's get().
            edit.bannerHelper = appComponent.getRepository();
        }
    }
}
