/*
 * Click handler shared by the three ActionSheetDialog buttons, with actionId choosing the branch.
 * Each branch uses the dialog's listener as a MainDocActivity and then dismisses the sheet. A null
 * listener skips the forwarding, but the sheet is still dismissed.
 */
package app.scan.ui;

import android.view.View;

import app.dialog.ConfirmDialog;
import app.maindoc.MainDocActions;
import app.dialog.ChoiceListener;
import app.ui2.BaseActivity2;
import app.util.AppUtils;
import com.torvozo.ui.home.MainDocActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class DialogActionListener implements Function1 {
    /**
     * 0 clears the cache and scans, 1 opens the document scanner, and any other value imports from
     * storage.
     */
    public final int actionId;
    public final ActionSheetDialog dialog;

    public DialogActionListener(ActionSheetDialog actionSheetDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = actionSheetDialog;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        ActionSheetDialog actionSheetDialog = this.dialog;
        // The clicked View is only null-checked; no branch reads it.
        View view = (View) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(actionSheetDialog, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                ChoiceListener choiceListener = actionSheetDialog.listener;
                if (choiceListener != null) {
                    ((MainDocActivity) choiceListener).clearScanCacheAndScan();
                }
                actionSheetDialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(actionSheetDialog, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                ChoiceListener choiceListener2 = actionSheetDialog.listener;
                if (choiceListener2 != null) {
                    ((MainDocActivity) choiceListener2).launchDocumentScanner();
                }
                actionSheetDialog.dismiss();
                return Unit.INSTANCE;
            // Covers actionId 2 and every other value.
            default:
                Intrinsics.checkNotNullParameter(actionSheetDialog, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                ChoiceListener choiceListener3 = actionSheetDialog.listener;
                if (choiceListener3 != null) {
                    MainDocActivity mainDocActivity = (MainDocActivity) choiceListener3;
                    // Without storage permission, the activity's pendingAction is set to 1 and a
                    // ConfirmDialog is shown instead of importing.
                    if (!AppUtils.hasStoragePermissions(mainDocActivity)) {
                        mainDocActivity.pendingAction = 1;
                        AppUtils.showDialogSafely(mainDocActivity, new ConfirmDialog());
                    } else {
                        // With permission, MainDocActions action 2 is handed to showInterstitial.
                        BaseActivity2.showInterstitial(mainDocActivity, new MainDocActions(mainDocActivity, 2));
                    }
                }
                // The sheet is dismissed whether or not the permission was missing.
                actionSheetDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
