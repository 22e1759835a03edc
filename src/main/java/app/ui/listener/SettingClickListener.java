/*
 * Click listener for the settings screen, where the action code chosen at construction maps a
 * click to one of nine actions. These are the privacy options form, an update check, back, the
 * rating dialog, feedback, sharing, opening a link from a string resource, starting a purchase and
 * language selection. Each branch works through fields of the stored SettingActivity. It throws
 * the uninitialized-property exception when a required manager field is still null.
 */
package app.ui.listener;

import app.billing2.BillingManager;
import ads.ConsentFormHandler;
import app.dialog.RateDialog;
import com.google.android.play.core.appupdate.AppUpdateManager;
import app.util.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.ump.UserMessagingPlatform;
import com.torvozo.ui.language.LanguageActivity;
import com.torvozo.ui.setting.FeedbackActivity;
import com.torvozo.ui.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 7 pick specific actions, and any other value falls through to the language
     * screen.
     */
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = SettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // This only checks that the consent manager field is set, since the form itself is
                // requested through UserMessagingPlatform.
                if (settingActivity.googleMobileAdsConsentManager != null) {
                    // The ConsentFormHandler built with code 1 is passed as the listener that
                    // showPrivacyOptionsForm calls when the form is dismissed.
                    ConsentFormHandler consentFormHandler = new ConsentFormHandler(settingActivity, 1);
                    UserMessagingPlatform.showPrivacyOptionsForm(settingActivity, consentFormHandler);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                    throw null;
                }
            case 1:
                int i2 = SettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                AppUpdateManager appUpdateManager = settingActivity.appUpdateManager;
                if (appUpdateManager != null) {
                    // Queries update info asynchronously. On success, SettingActionHandler code 3
                    // starts an immediate update without checking availability.
                    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new SettingActionHandler(settingActivity, 3)::invoke);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
            case 2:
                int i3 = SettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.onBackPressed();
                return;
            case 3:
                int i4 = SettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Each click creates a new RateDialog and hands it to AppUtils.showDialogSafely.
                AppUtils.showDialogSafely(settingActivity, new RateDialog());
                return;
            case 4:
                int i5 = SettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // The key_type_feedback extra is an empty string here rather than a chosen type.
                Intent intent = new Intent(settingActivity, FeedbackActivity.class);
                intent.putExtra("key_type_feedback", "");
                settingActivity.startActivity(intent);
                return;
            case 5:
                int i6 = SettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                try {
                    // Builds the share text by formatting one string resource with two arguments.
                    // The first is another string resource, and the second is a resource formatted
                    // with the package name literal. Any exception in building or launching the
                    // chooser is printed and swallowed.
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    Object[] objArr = new Object[2];
                    objArr[0] = settingActivity.getString(2131886133);
                    objArr[1] = settingActivity.getString(2131886237, "com.pdfreader.pdfviewer.document.office");
                    String string = settingActivity.getString(2131886236, objArr);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    intent2.putExtra("android.intent.extra.TEXT", string);
                    settingActivity.startActivity(Intent.createChooser(intent2, settingActivity.getString(2131886133)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                int i7 = SettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // The link comes from a string resource and opens through a plain VIEW intent,
                // letting the system pick the app.
                String string2 = settingActivity.getString(2131886657);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setData(Uri.parse(string2));
                settingActivity.startActivity(intent3);
                return;
            case 7:
                int i8 = SettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                BillingManager billingManager = settingActivity.billingManager;
                if (billingManager != null) {
                    // Starts the purchase flow hosted by this activity; billingManager must be
                    // initialized before the click.
                    billingManager.launchBillingFlow(settingActivity);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                    throw null;
                }
            default:
                int i9 = SettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Intent intent4 = new Intent(settingActivity, LanguageActivity.class);
                // Sends is_start_app as false, and setData(null) leaves the intent without a data
                // URI.
                intent4.putExtra("is_start_app", false);
                intent4.setData(null);
                settingActivity.startActivity(intent4);
                return;
        }
    }
}
