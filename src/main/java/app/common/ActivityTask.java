package app.common;

import android.app.Activity;
import android.widget.Toast;

import com.torvozo.R;

/**
 * A step run on an activity's UI thread, chosen by kind. Kind 6: the scanned pages could not be
 * saved, so the user is told.
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
            default:
                Toast.makeText(this.activity, R.string.scan_save_failed, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
