/*
 * Click listener that routes a tap to one editor action picked by a fixed action code: back
 * navigation, or refreshing the highlight, draw or erase tool state.
 */
package app.handlefile;

import android.view.View;

import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EditActivityClickListener implements View.OnClickListener {
    public final int action;
    public final EditDocumentActivity activity;



    public EditActivityClickListener(EditDocumentActivity ctx, int action) {
        this.action = action;
        this.activity = ctx;

    }

    @Override
    public void onClick(View v) {
        EditDocumentActivity e = this.activity;
        switch (this.action){
            case 0:
                int i = EditDocumentActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(e, "this$0");
                e.onBackPressed();
                break;
            case 1:
                e.updateHighlightButtonState();
                break;
            case 2:
                e.updateDrawButtonState();
                break;
            // Any action code other than 0, 1 or 2 falls through to the erase tool, so unknown
            // codes are not rejected.
            default:
                e.updateEraseButtonState();
        }
    }
}
