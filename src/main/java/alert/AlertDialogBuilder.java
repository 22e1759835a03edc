/*
 * Callers fill the public fields and then call show(), which builds a new dialog with the message,
 * cancelable flag and OK and Cancel buttons. It keeps the dialog in dialog and shows it, and only
 * after that sets the layout direction and tints the positive button, because the window and
 * buttons are only reachable then.
 */
package alert;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import kotlin.jvm.functions.Function0;

/**
 * A yes/no confirmation: shows message, and runs listener when the user confirms. The positive
 * button takes colorArgb at the given alpha (0-255).
 */
public final class AlertDialogBuilder {
    public final Context context;
    public boolean rtl;
    public boolean cancelable;
    /**
     * Only this alpha is used, since the tint takes just the red, green and blue of colorArgb. For
     * example, 0x80FF0000 at alpha 255 gives opaque red.
     */
    public int alpha = 255;
    public int colorArgb = Color.BLACK;
    public String message;
    public Function0 listener;
    public AlertDialog dialog;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public final void show() {
        AlertDialog built = new AlertDialog.Builder(this.context)
                .setMessage(this.message)
                .setCancelable(this.cancelable)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // With listener null, OK only closes the dialog.
                    if (this.listener != null) {
                        this.listener.invoke();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.dismiss())
                .create();
        // Each show() replaces this with the newest dialog.
        this.dialog = built;
        built.show();
        if (built.getWindow() != null) {
            built.getWindow().getDecorView().setLayoutDirection(this.rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
        // getButton gives null until the dialog is shown, so this must follow show().
        Button positive = built.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setTextColor(Color.argb(this.alpha, Color.red(this.colorArgb), Color.green(this.colorArgb), Color.blue(this.colorArgb)));
        }
    }
}
