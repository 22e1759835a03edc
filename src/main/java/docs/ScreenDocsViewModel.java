package docs;

import androidx.lifecycle.SavedStateHandle;

import app.docs2.DocTypes;
import app.storage.AppPreferences;
import app.ui2.LoadingViewModel;

import com.torvozo.data.model.DocType;
import com.torvozo.data.model.Filter;

import java.util.ArrayList;

/**
 * The documents of one type on the selection screen: the type (from bundle_id_screen, else set by
 * the screen from its file), its colour, the list shown and the saved sort filter.
 */
public final class ScreenDocsViewModel extends LoadingViewModel {
    public final AppPreferences filterSource;
    public DocType docType;
    public int colorId;
    public final ArrayList items = new ArrayList();
    public Filter filter;

    public ScreenDocsViewModel(AppPreferences sharedPref, SavedStateHandle saveState) {
        this.filterSource = sharedPref;
        Integer screenId = (Integer) saveState.get("bundle_id_screen");
        DocType type = DocTypes.UNKNOWN;
        if (screenId != null) {
            for (Object candidate : DocTypes.TYPES) {
                if (((DocType) candidate).getId() == screenId.intValue()) {
                    type = (DocType) candidate;
                }
            }
        }
        this.docType = type;
        this.colorId = type.getColorBackgroundId();
        Filter saved = sharedPref.getPageDocFilter();
        this.filter = saved == null ? new Filter() : saved;
    }
}
