package listener;

import android.view.KeyEvent;
import android.view.View;

/**
 * A screen part (a view, dialog or activity) told when a view it watches is laid out while
 * visible (ViewLayoutListener kind 1).
 */
public interface VisibilityCallback extends KeyEvent.Callback {
    void onViewVisible(View view);
}
