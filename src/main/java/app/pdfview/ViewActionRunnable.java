/*
 * Runnable tasks for the document screen, chosen by action: 0 opens the keyboard and focuses and
 * selects the search text, 1 applies the saved portrait setting as the requested orientation, and
 * any other action jumps to the activity's targetPage.
 */
package app.pdfview;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import com.torvozo.data.model.ViewFileOptions;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;

public final class ViewActionRunnable implements Runnable {
    public final int action;
    public final ViewDocumentActivity activity;

    public ViewActionRunnable(ViewDocumentActivity viewDocumentActivity, int i) {
        this.action = i;
        this.activity = viewDocumentActivity;
    }

    @Override
    public final void run() {
        ViewDocumentActivity viewDocumentActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(viewDocumentActivity, "this$0");
                // Any exception from the keyboard or focus calls is swallowed, so a failure never
                // reaches the caller; steps already done stay done.
                try {
                    AppUtils.toggleSoftKeyboard(viewDocumentActivity);
                    viewDocumentActivity.edtSearch.requestFocus();
                    viewDocumentActivity.edtSearch.selectAll();
                } catch (Exception ignored) {
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(viewDocumentActivity, "this$0");
                ViewFileOptions options = viewDocumentActivity.options;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                } else if (options.getInPortrait()) {
                    viewDocumentActivity.setRequestedOrientation(1);
                    return;
                } else {
                    viewDocumentActivity.setRequestedOrientation(0);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(viewDocumentActivity, "this$0");
                // targetPage is read when the task runs, not when it is posted, so a change made
                // in between is the page used.
                viewDocumentActivity.gotoPage(viewDocumentActivity.targetPage);
                return;
        }
    }
}
