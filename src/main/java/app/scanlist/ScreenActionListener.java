package app.scanlist;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Title-bar actions of the scanned-files screen. Kind 3: back, which leaves the screen.
 */
public final class ScreenActionListener implements Function1 {
    public final Activity activity;
    public final int kind;

    public ScreenActionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            case 3:
            default:
                this.activity.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
