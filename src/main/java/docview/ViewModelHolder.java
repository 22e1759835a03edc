package docview;

import android.app.Activity;

/**
 * The editor activity handed to the office document view (NUIDocView.setViewDocCall), so that
 * the view can reach the screen that shows it.
 */
public final class ViewModelHolder {
    public final Activity activity;

    public ViewModelHolder(Activity activity) {
        this.activity = activity;
    }
}
