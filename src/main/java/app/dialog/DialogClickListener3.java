/*
 * Routes a click on one of RemoveAdsDialog's buttons by the mode fixed at construction. Mode 0
 * dismisses the dialog, mode 1 finishes the host activity, and any other value starts the premium
 * screen and then dismisses. Modes other than 0 read the dialog's parentActivity, which
 * RemoveAdsDialog.onAttach sets, so they throw if the dialog was never attached.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.torvozo.ui.home.MainDocActivity;

import app.intent.IntentFactory;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int mode;
    public final RemoveAdsDialog dialog;

    public DialogClickListener3(RemoveAdsDialog removeAdsDialog, int i) {
        this.mode = i;
        this.dialog = removeAdsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        RemoveAdsDialog this$0 = this.dialog;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Activity activity = this$0.parentActivity;
                if (activity != null) {
                    activity.finish();
                    return;
                } else {
                    // parentActivity is unset only before onAttach; this call throws
                    // UninitializedPropertyAccessException, so the throw below never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MainDocActivity mainDocActivity = this$0.parentActivity;
                if (mainDocActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
                // The premium intent is built from the host activity and started before dismiss is
                // called.
                this$0.startActivity(IntentFactory.premiumIntent(mainDocActivity));
                this$0.dismiss();
                return;
        }
    }
}
