/*
 * Runs a returning user from the main screen into a paid tool and checks the reward path when no
 * ad can be had. It opens the tool list on the main screen, taps one tool, and starts the tool
 * screen from the intent main recorded. The test then posts a ConvertEvent on the default EventBus
 * and waits for the reward dialog. It checks the dialog's message, taps a button in it, and then
 * reads the toast, the static fields of RewardedAdManager and the tool's view model. Every screen
 * it starts is kept in screens so the @After method can close them.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import ads.RewardedAdManager;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.pelvivik.alldocument.pdfreader.R;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A paid tool without premium: converting offers the reward dialog with the day's credits;
 * watching the ad finds none (the ad stand-in has no fill), so the tool is not run and the user
 * is told that no ad is available.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {
    /**
     * start fills this list in the order it starts screens, and closeScreens closes every
     * controller in it after each test.
     */
    private final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

    /** The screens close, so the tool screen leaves the event bus. */
    @After
    public void closeScreens() {
        // Passing a zero-length array makes toArray return a new typed array the size of the list;
        // an empty list gives an empty array.
        AppDriver.close(0, screens.toArray(new ActivityController<?>[0]));
    }

    @Test
    public void aPaidToolOffersTheCreditsAndWatchingFindsNoAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.returningUserWithStorageAccess();

        // Main is started through start, which first asserts that the intent targets
        // MainDocActivity.
        MainDocActivity main = start(MainDocActivity.class, new Intent(app, MainDocActivity.class));
        ((ViewPager2) main.findViewById(R.id.vp_main)).setCurrentItem(3, false);
        AppDriver.idleUntil(() -> AppDriver.find(main.getWindow().getDecorView(), main.getString(2131886618)) != null, 3000);
        AppDriver.row(main, main.getString(2131886618)).performClick(); // PDF to Word
        // peekNextStartedActivity does not take the intent off the list, so getNextStartedActivity
        // on the next line still gets it.
        AppDriver.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 3000);
        ToolFileActivity tool = start(ToolFileActivity.class, shadowOf(main).getNextStartedActivity());

        // The tool screen receives this event only while it is registered on the default bus,
        // which is why it must already be started.
        EventBus.getDefault().post(new app.event.ConvertEvent()); // the tool's convert button
        // The condition is never true, so this just runs the looper for the full 300 before the
        // dialog is looked up.
        AppDriver.idleUntil(() -> false, 300);
        // The dialog is found by its tag in the activity's own fragment manager, not in a child
        // manager.
        RewardDialogFragment dialog = (RewardDialogFragment) tool.getSupportFragmentManager().findFragmentByTag("RewardDialogFragment");
        assertNotNull("no reward dialog", dialog);
        String message = ((TextView) dialog.getView().findViewById(2131363687)).getText().toString();
        // The message text is also passed as the failure text, so a failed assertion shows what
        // the dialog actually said.
        assertTrue(message, message.contains("50"));

        dialog.getView().findViewById(2131363743).performClick();
        AppDriver.idleUntil(() -> ShadowToast.getLatestToast() != null, 3000);
        assertEquals(tool.getString(R.string.reward_ad_unavailable), ShadowToast.getTextOfLatestToast());
        // After the failed attempt, the manager holds no ad and is not loading, the view model is
        // not converting, and no further screen was started. Together these show that the tool did
        // not run.
        assertNull(RewardedAdManager.rewardedAd);
        assertFalse(RewardedAdManager.loading);
        assertFalse(tool.getViewModel().converting);
        assertNull(shadowOf(tool).getNextStartedActivity());
    }

    /**
     * Records the controller before waiting or laying out, so closeScreens still closes it if a
     * later step fails.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        T activity = screen.get();
        AppDriver.idleUntil(() -> false, 300);
        AppDriver.layOut(activity);
        return activity;
    }
}
