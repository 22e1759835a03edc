/*
 * Copies a search option check box's state into ViewDocumentActivity when the box is clicked:
 * action 0 stores it in isMatchCase and passes it to setStrMatch, and any other action stores it
 * in isWholeWord and passes it to setStrWhole.
 */
package app.pdfview;

import android.view.View;
import android.widget.CheckBox;

import kotlin.jvm.internal.Intrinsics;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;

public final class CheckBoxToggleListener implements android.view.View.OnClickListener {
    public final int action;
    public final ViewDocumentActivity activity;
    public final CheckBox checkBox;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ViewDocumentActivity viewDocumentActivity = this.activity;
        CheckBox checkBox = this.checkBox;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(viewDocumentActivity, "this$0");
                // The assignment runs first and its value is the argument, so the field and the
                // setter always get the same checked state.
                viewDocumentActivity.setStrMatch(viewDocumentActivity.isMatchCase = checkBox.isChecked());
                break;
            default:
                Intrinsics.checkNotNullParameter(viewDocumentActivity, "this$0");
                viewDocumentActivity.setStrWhole(viewDocumentActivity.isWholeWord = checkBox.isChecked());
                break;
        }
    }

    public CheckBoxToggleListener(ViewDocumentActivity viewDocumentActivity, CheckBox checkBox, int i) {
        this.action = i;
        this.activity = viewDocumentActivity;
        this.checkBox = checkBox;
    }
}
