package app.listener;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.torvozo.R;

/**
 * Runs when a screen's popup closes. Kind 1: the signing screen's signature list, whose anchor
 * (theme_image) is activated only while the list shows.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final Activity activity;
    public final int kind;

    public PopupDismissListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDismiss() {
        if (kind == 1) {
            View anchor = activity.findViewById(R.id.theme_image);
            if (anchor != null) {
                anchor.setActivated(false);
            }
        }
    }
}
