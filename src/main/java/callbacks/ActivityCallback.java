package callbacks;

import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.page.detail.selection.SelectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Row click of a list screen, handed (item, binding, position). Mode 4: a row of SelectActivity
 * toggles its file's selection, then the row and the counters are refreshed.
 */
public final class ActivityCallback implements Function3 {
    public final Object owner;
    public final int mode;

    public ActivityCallback(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object item, Object binding, Object position) {
        SelectActivity activity = (SelectActivity) this.owner;
        DocFile docFile = (DocFile) item;
        docFile.setSelected(!docFile.isSelected());
        activity.adapter.notifyItemChanged(((Integer) position).intValue());
        activity.updateCounters();
        return Unit.INSTANCE;
    }
}
