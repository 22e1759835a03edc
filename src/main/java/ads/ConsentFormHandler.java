/*
 * Listens for the UMP consent form being dismissed and sends the outcome to one of two targets,
 * picked by kind. Kind 0 forwards the error to a CallbackDispatcher. Any other kind shows the
 * error message as a toast on a Context.
 */
package ads;

import app.ui.listener.CallbackDispatcher;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;


import app.util.AppUtils;

public final class ConsentFormHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final Object target;
    public final int kind;
    // 0: Passes callback dispatcher
    // 1: Passes setting activity
    public ConsentFormHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onConsentFormDismissed(final FormError error) {
        Object obj = this.target;
        // Kind 0 passes the error on even when it is null, so the dispatcher decides what a null
        // error means.
        switch (this.kind) {
            case 0:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) obj;
                Intrinsics.checkNotNullParameter(callbackDispatcher, "$onConsentGatheringCompleteListener");
                callbackDispatcher.onConsentFailed(error);
                return;
            default:
                Context settingActivity = (Context) obj;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // A null FormError means the form closed without a failure, so no toast appears.
                if (error != null) {
                    String str = error.getMessage();
                    Intrinsics.checkNotNullExpressionValue(str, "getMessage(...)");
                    AppUtils.showToast(settingActivity, str);
                }
                return;
        }
    }
}
