package app.action;

import app.tool.HomeFragment;
import app.tool.ToolActionHandler;
import com.torvozo.data.model.ToolFile;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Row click of the tool list (kind 7): the clicked tool becomes the pending selectedTool, which
 * ToolActionHandler kind 0 then opens (or keeps for later while storage access is missing).
 */
public final class ToolClickListener implements Function3 {
    public final HomeFragment fragment;
    public final int kind;

    public ToolClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object binding, Object position) {
        this.fragment.selectedTool = (ToolFile) item;
        new ToolActionHandler(this.fragment, 0).invoke();
        return Unit.INSTANCE;
    }
}
