/*
 * Forwards a click on a row to its check box through performClick, so the box toggles and runs its
 * own click listener as if tapped; case 0 and the default branch do the same.
 */
package app.pdfview;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxClickDelegate implements android.view.View.OnClickListener {
    public final int action;
    public final CheckBox checkBox;

    public CheckBoxClickDelegate(CheckBox checkBox, int i) {
        this.action = i;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.checkBox;
        switch (this.action) {
            case 0:
                view2.performClick();
                break;
            default:
                view2.performClick();
                break;
        }
    }
}
