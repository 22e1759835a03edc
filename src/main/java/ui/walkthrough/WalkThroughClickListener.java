/*
 * Handles the walkthrough's three buttons, chosen by action: 0 jumps to the end of the pager, 1
 * moves one page forward, and any other value records that the walkthrough is done and starts the
 * main screen.
 */
package ui.walkthrough;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.walkthought.WalkThoughtActivity;

import app.storage.AppPreferences;

import prefs.PrefsHelper;

public final class WalkThroughClickListener implements View.OnClickListener {
    public final WalkThoughtActivity activity;
    public final int action;

    public WalkThroughClickListener(WalkThoughtActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // jump past the last page
                int i = WalkThoughtActivity.DEFAULT_FLAG;
                // ViewPager2 clamps the index to its last item, so with the three-page adapter
                // this lands on index 2.
                activity.getViewBinding().viewPager.setCurrentItem(4, true);
                break;
            case 1:
                // go to the next page
                int i2 = WalkThoughtActivity.DEFAULT_FLAG;
                activity.getViewBinding().viewPager.setCurrentItem(
                    activity.getViewBinding().viewPager.getCurrentItem() + 1, true);
                break;
            default:
                // finish the walkthrough and open the main screen
                int i3 = WalkThoughtActivity.DEFAULT_FLAG;
                AppPreferences appPreferences = activity.walkthroughState;
                PrefsHelper.putBoolean(appPreferences.preferences, "walkthrough_step", true);
                Uri parse = activity.getIntent().getData();
                Intent intent1 = new Intent(
                    activity,
                    (MainDocActivity.class));
                intent1.setData(parse);
                // NEW_TASK with CLEAR_TASK removes the walkthrough from the back stack, so Back
                // from the main screen does not return here; the incoming data URI is passed on,
                // with read permission granted only when one exists.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (parse != null) {
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                activity.startActivity(intent1);
                break;
        }
    }
}
