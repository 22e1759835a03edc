/*
 * Holds the all-documents list and its sort filter, starting from the filter saved in
 * AppPreferences.
 */
package docs;

import app.storage.AppPreferences;
import app.ui2.LoadingViewModel;

import com.torvozo.data.model.Filter;

import java.util.ArrayList;

/**
 * The list of all documents with the saved sort filter.
 */
public final class AllDocsViewModel extends LoadingViewModel {
    public final AppPreferences sharedPref;
    public final ArrayList files = new ArrayList();
    public Filter filter;

    public AllDocsViewModel(AppPreferences sharedPref) {
        this.sharedPref = sharedPref;
        // getPageDocFilter may return null, and a fresh default Filter then takes its place, so
        // filter starts non-null.
        Filter saved = sharedPref.getPageDocFilter();
        this.filter = saved == null ? new Filter() : saved;
    }
}
