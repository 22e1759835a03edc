package ads;

import com.torvozo.ui.setting.SettingActivity;

import consent.ConsentError;
import consent.ConsentResultListener;

import internal.Intrinsics;

import app.ui.listener.CallbackDispatcher;

import app.util.AppUtils;

/**
 * One listener class serves two targets; kind decides how target is cast, so each kind must come
 * with the matching target type.
 */
public final class ConsentFormHandler implements ConsentResultListener {
    public final Object target;
    public final int kind;
    // 0: Passes callback dispatcher
    // 1: Passes setting activity
    public ConsentFormHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onResult(final ConsentError error) {
        Object obj = this.target;
        // Any kind other than 0 casts target to SettingActivity, so a mismatched pair fails here
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) obj;
                Intrinsics.f(callbackDispatcher, "$onConsentGatheringCompleteListener");
                callbackDispatcher.onConsentFailed(error);
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) obj;
                Intrinsics.f(settingActivity, "this$0");
                // A null error means consent gathering ended without failure, so no toast is
                // shown.
                if (error != null) {
                    String str = error.message;
                    Intrinsics.e(str, "getMessage(...)");
                    AppUtils.showToastMessage(settingActivity, str);
                }
                return;
        }
    }
}
