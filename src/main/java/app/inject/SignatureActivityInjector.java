package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponentImpl;
import app.storage.AppPreferences;
import com.torvozo.ui.handlefile.signature.SignatureActivity;
import com.torvozo.ui.handlefile.signature.SignatureListener;

/**
 * Injects SignatureActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class SignatureActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public SignatureActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SignatureActivity signatureActivity= (SignatureActivity) obj;
        if (!signatureActivity.defaultViewModelLoaded){
            signatureActivity.defaultViewModelLoaded= true;
            SignatureListener signatureListener = (SignatureListener) signatureActivity.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) signatureListener;
            AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
        }
    }
}
