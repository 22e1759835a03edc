/*
 * Handles clicks on the main document screen, with kind choosing the effect: 0 opens an action
 * sheet dialog, and every other kind moves the screen's view pager to a page. The mapping is 1 to
 * page 0, 2 to page 2, 3 to page 3, and any other value to page 1, so the default branch, not one
 * particular kind, selects the second page.
 */
package app.maindoc;

import app.util.AppUtils;

import android.view.View;

import databinding.ActivityMainDocBinding;
import app.scan.ui.ActionSheetDialog;

import com.torvozo.ui.home.MainDocActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainDocClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final MainDocActivity activity;

    public MainDocClickListener(MainDocActivity mainDocActivity, int kind) {
        this.kind = kind;
        this.activity = mainDocActivity;
    }

    @Override
    public final void onClick(View view) {
        MainDocActivity activity = this.activity;
        // The clicked view is never read; only kind decides the result, so each button needs its
        // own instance.
        switch (this.kind) {
            case 0:
                String[] permissions = MainDocActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppUtils.showDialogSafely(activity, new ActionSheetDialog());
                return;
            case 1:
                String[] permissions2 = MainDocActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ActivityMainDocBinding) activity.getViewBinding()).vpMain.setCurrentItem(0);
                return;
            case 2:
                String[] permissions3 = MainDocActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ActivityMainDocBinding) activity.getViewBinding()).vpMain.setCurrentItem(2);
                return;
            case 3:
                String[] permissions4 = MainDocActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ActivityMainDocBinding) activity.getViewBinding()).vpMain.setCurrentItem(3);
                return;
            default:
                String[] permissions5 = MainDocActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ActivityMainDocBinding) activity.getViewBinding()).vpMain.setCurrentItem(1);
                return;
        }
    }
}
