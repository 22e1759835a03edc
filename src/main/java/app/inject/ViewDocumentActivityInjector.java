package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import data.dao.FavoriteDao;
import docview.ViewDocumentComponent;

/**
 * Injects ViewDocumentActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class ViewDocumentActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public ViewDocumentActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ViewDocumentActivity viewDoc = (ViewDocumentActivity) obj;
        if (!viewDoc.injected){
            viewDoc.injected= true;
            ViewDocumentComponent hwpComponent = (ViewDocumentComponent) viewDoc.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) hwpComponent;
            FavoriteDao dao = (FavoriteDao) appComponent.appComponent.favoriteDaoProvider.get();
            // repository is the only field this branch assigns.
            viewDoc.repository = appComponent.getRepository();
        }
    }
}
