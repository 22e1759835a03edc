package app.scanresult;

import com.torvozo.data.model.DocFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import ui.tools.ToolSelectFragment;

/**
 * Row click of the tool screen's file picker (kind 9): the tapped document goes to
 * ToolSelectFragment.onFileClicked.
 */
public final class ItemClickHandler implements Function3 {
    public final ToolSelectFragment fragment;
    public final int kind;

    public ItemClickHandler(ToolSelectFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object binding, Object position) {
        fragment.onFileClicked((DocFile) item);
        return Unit.INSTANCE;
    }
}
