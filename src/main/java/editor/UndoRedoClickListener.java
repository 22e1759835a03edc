package editor;

import android.view.View;
import android.widget.Button;

/**
 * The editor's undo (mode 0) and redo (mode 1) frames: a click on the frame is passed on to the
 * editor's own undo or redo button inside it.
 */
public final class UndoRedoClickListener implements View.OnClickListener {
    public final Button button;
    public final int mode;

    public UndoRedoClickListener(Button button, int mode) {
        this.button = button;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (button != null && button.isEnabled()) {
            button.performClick();
        }
    }
}
