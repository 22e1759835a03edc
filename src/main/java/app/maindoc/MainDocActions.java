/*
 * Runs one of three creation actions from the main document screen as a no-argument function that
 * returns Unit, with kind choosing the action: 0 starts a document scan, 1 opens the file creator
 * without a template, and any other value opens it with a template.
 */
package app.maindoc;

import com.torvozo.ui.handlefile.create.CreateFileActivity;
import app.core.AppContext;
import app.util.AppUtils;

import android.content.Intent;

import com.App;
import com.torvozo.ui.home.MainDocActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainDocActions implements Function0 {

    public final int kind;
    public final MainDocActivity activity;

    public MainDocActions(MainDocActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        int kind = this.kind;
        MainDocActivity activity = this.activity;
        switch (kind) {
            case 0:
                String[] permissions = MainDocActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    App app = App.instance;
                    // Set before the scan starts, so it stays true even when the scan call throws
                    // and only the toast is shown.
                    AppContext.getInstance().fromCreateNew = true;
                    AppUtils.startDocumentScan(activity, activity.permissionLauncher);
                    return unit;
                } catch (Exception unused) {
                    AppUtils.showToast(activity, 2131886285);
                    return unit;
                }
            case 1:
                String[] permissions2 = MainDocActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, (Class<?>) CreateFileActivity.class);
                // This extra is the only difference between kind 1, which passes false, and the
                // default branch, which passes true.
                intent.putExtra("BUNDLE_USE_TEMPLATE", false);
                activity.startActivity(intent);
                return unit;
            default:
                String[] permissions3 = MainDocActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent2 = new Intent(activity, (Class<?>) CreateFileActivity.class);
                intent2.putExtra("BUNDLE_USE_TEMPLATE", true);
                activity.startActivity(intent2);
                return unit;

        }
    }
}
