/*
 * Function1 callback for the settings screen, whose action code decides how the argument is
 * handled. Code 0 shows or hides the update indicator based on an AppUpdateInfo, and code 1
 * re-clicks a bound view. Code 2 starts an immediate update only when availability is 3, and any
 * other code starts one unconditionally. Every branch returns Unit.
 */
package app.ui.listener;

import android.view.View;

import app.binding2.ActivitySettingBinding;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import com.bumptech.glide.AppHelpers;
import com.torvozo.ui.setting.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingActionHandler implements Function1 {
    /**
     * Fixed at construction; invoke switches on it on every call.
     */
    public final int action;
    public final SettingActivity activity;

    public SettingActionHandler(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SettingActivity settingActivity = this.activity;
        switch (this.action) {
            case 0:
                AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                int i = SettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Only availability 2 takes the AppHelpers.visible path, and every other value goes to AppHelpers.gone.
                if (updateInfo.updateAvailability() == 2) {
                    AppHelpers.visible(((ActivitySettingBinding) settingActivity.getViewBinding()).updateIndicator);
                } else {
                    AppHelpers.gone(((ActivitySettingBinding) settingActivity.getViewBinding()).updateIndicator);
                }
                return unit;
            case 1:
                // The clicked view is only null-checked. The click is re-sent to clickTarget, so
                // clickTarget's own listener does the work.
                View view = (View) obj;
                int i2 = SettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                ((ActivitySettingBinding) settingActivity.getViewBinding()).clickTarget.performClick();
                return unit;
            case 2:
                AppUpdateInfo updateInfo2 = (AppUpdateInfo) obj;
                int i3 = SettingActivity.defaultIndex;
                // Availability 3 is UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, so
                // this resumes an immediate update already under way. Any other state returns Unit
                // without doing anything.
                if (updateInfo2.updateAvailability() == 3) {
                    AppUpdateManager appUpdateManager = settingActivity.appUpdateManager;
                    if (appUpdateManager != null) {
                        appUpdateManager.startUpdateFlow(updateInfo2, settingActivity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                }
                return unit;
            default:
                // Starts the immediate update flow without checking availability.
                // SettingClickListener registers this branch, code 3, on the getAppUpdateInfo
                // task. A null appUpdateManager throws the uninitialized-property exception.
                AppUpdateInfo updateInfo3 = (AppUpdateInfo) obj;
                int i4 = SettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                AppUpdateManager appUpdateManager2 = settingActivity.appUpdateManager;
                if (appUpdateManager2 != null) {
                    appUpdateManager2.startUpdateFlow(updateInfo3, settingActivity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
        }
        return unit;
    }
}
