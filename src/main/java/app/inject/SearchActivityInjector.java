package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.search2.SearchComponent;
import com.torvozo.ui.search.SearchActivity;

/**
 * Injects SearchActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class SearchActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public SearchActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SearchActivity search= (SearchActivity) obj;
        if (!search.injected){
            search.injected= true;
            SearchComponent searchComponent = (SearchComponent) search.generatedComponent();
        }
    }
}
