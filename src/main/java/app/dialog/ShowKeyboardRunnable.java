package app.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.torvozo.ui.search.SearchActivity;

/**
 * Posted by a screen after its layout: kind 25 opens the soft keyboard on the search screen's
 * text field (which restoreState has focused).
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ShowKeyboardRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 25:
                SearchActivity activity = (SearchActivity) this.owner;
                if (activity.isFinishing() || activity.searchEditText == null) {
                    return;
                }
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(activity.searchEditText, InputMethodManager.SHOW_IMPLICIT);
                return;
            default:
                return;
        }
    }
}
