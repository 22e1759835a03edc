/*
 * Reaches the settings screen as a user would, through openSettings (a new main screen, pager item
 * 3, the settings entry). Rows are found by their label text and tapped through clickRow, and the
 * effects are read from the started-activity queue of Robolectric's shadows, from dialogs looked
 * up by tag and from the "preference_file_key" preferences. Night mode is static AppCompat state
 * shared by every test, so dayMode resets it after each one. The start helper checks that an
 * intent names the expected screen before AppDriver launches it.
 */
package com.torvozo.ui.setting;

import static com.pelvivik.alldocument.pdfreader.AppDriver.click;
import static com.pelvivik.alldocument.pdfreader.AppDriver.layOut;
import static com.pelvivik.alldocument.pdfreader.AppDriver.row;
import static com.pelvivik.alldocument.pdfreader.AppDriver.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.pelvivik.alldocument.pdfreader.R;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.language.LanguageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings as a returning user reaches it (main screen, Tools page, Settings): each row does what
 * its label says, the dark mode outlives a new start, and a language chosen here shows on the main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void returningUser() {
        AppDriver.returningUserWithStorageAccess();
    }

    /**
     * Without this reset, the night mode set by the dark-mode test would carry over into later
     * tests in the same process.
     */
    @After
    public void dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void darkModeStaysOnAfterANewStart() throws Exception {
        // As in a new process, no screen is open yet: AppCompat forgets those earlier tests left.
        java.lang.reflect.Field open = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // get(null) works because the field is static; setAccessible lets reflection read it even
        // though it is not public.
        open.setAccessible(true);
        ((java.util.Collection<?>) open.get(null)).clear();
        Activity settings = openSettings();
        click(settings.findViewById(R.id.switch_dark_mode));
        // The tap must both switch the global mode and store the choice under "is_dark_them",
        // which the restart below depends on.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(prefs().getBoolean("is_dark_them", false));

        // After this reset, the next assertion passes only if Application.onCreate puts night mode
        // back from what was stored.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM); // a new process
        app().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Activity again = openSettings();
        // The mask keeps only the night bits of uiMode, so the other flags in the same int are
        // ignored.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(((android.widget.CompoundButton) again.findViewById(R.id.switch_dark_mode)).isChecked());
        // Every row's text stands out from the row's background, in the night as in the day (eachRowDoesWhatItsLabelSays).
        assertRowsReadable(again);
    }

    /**
     * Each row's background must be a GradientDrawable or the cast throws; only direct TextView
     * children are checked against its default fill color.
     */
    private static void assertRowsReadable(Activity settings) {
        int[] rows = {R.id.row_privacy_options, R.id.row_check_update, R.id.row_feedback, R.id.row_language,
                R.id.row_privacy_policy, R.id.row_rate, R.id.row_share};
        for (int id : rows) {
            android.view.ViewGroup row = settings.findViewById(id);
            int background = ((android.graphics.drawable.GradientDrawable) row.getBackground()).getColor().getDefaultColor();
            for (int i = 0; i < row.getChildCount(); i++) {
                if (row.getChildAt(i) instanceof TextView) {
                    TextView text = (TextView) row.getChildAt(i);
                    // Luminance runs from 0 to 1, so the gap must exceed half the scale: white
                    // text (1.0) on a black row (0.0) passes, while grey 120,120,120 text (about
                    // 0.47) on black fails.
                    assertTrue(text.getText() + " is not readable on its row",
                            Math.abs(luminance(text.getCurrentTextColor()) - luminance(background)) > 0.5);
                }
            }
        }
    }

    /**
     * Weights red, green and blue by 0.299, 0.587 and 0.114, and ignores alpha; pure green, for
     * example, gives 0.587.
     */
    private static double luminance(int color) {
        return (0.299 * android.graphics.Color.red(color) + 0.587 * android.graphics.Color.green(color)
                + 0.114 * android.graphics.Color.blue(color)) / 255;
    }

    @Test
    public void spanishChosenHereShowsOnTheMainScreen() throws Exception {
        Activity settings = openSettings();
        // An intent without the extra reads as true here, so the check fails unless settings
        // really sends false.
        Intent toLanguage = clickRow(settings, R.string.setting_language);
        assertFalse(toLanguage.getBooleanExtra("is_start_app", true));

        Activity language = start(LanguageActivity.class, toLanguage);
        // The row is found by its visible text, so the language must be listed under its own name.
        click(row(language, "Español"));
        click(language.findViewById(R.id.btn_confirm));
        assertEquals("es", prefs().getString("language_setting", null));
        Activity main = start(MainDocActivity.class, startedBy(language));
        // Both checks are needed: the locale shows the language was applied to the configuration,
        // and "Herramientas" shows that visible text came from the Spanish resources.
        assertEquals("es", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        java.util.List<String> texts = AppDriver.visibleTexts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Herramientas"));
    }

    @Test
    public void eachRowDoesWhatItsLabelSays() throws Exception {
        SettingActivity settings = openSettings();
        assertRowsReadable(settings);
        // The chooser wraps the real share intent in EXTRA_INTENT, and the text of that intent
        // must contain the store link.
        Intent share = clickRow(settings, R.string.setting_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));

        Intent policy = clickRow(settings, R.string.setting_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The page opened must be exactly the privacy_policy_url string, so a change to that
        // resource needs no change here.
        assertEquals(settings.getString(R.string.privacy_policy_url), policy.getDataString());

        start(FeedbackActivity.class, clickRow(settings, R.string.setting_feedback));

        // The privacy options form and the update check answer in place; no other screen opens.
        clickRow(settings, R.string.setting_privacy_options, false);
        // Both rows pass opens as false, so clickRow asserts that neither started an activity.
        clickRow(settings, R.string.setting_check_update, false);
        // With no store on this machine the update check fails, so only its failure path runs.
        com.google.android.gms.tasks.Task<?> check = settings.appUpdateManager.getAppUpdateInfo();
        // The task comes from the screen's own appUpdateManager. Waiting for isComplete first
        // matters, because a task still running would also make isSuccessful false and let the
        // check pass for the wrong reason.
        AppDriver.idleUntil(check::isComplete, 3000);
        assertFalse(check.isSuccessful());

        clickRow(settings, R.string.setting_rate, false);
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("RateDialog"));
        // The regex strips everything except digits and dots, so a label such as "Version 1.2.3"
        // compares equal to a versionName of "1.2.3".
        assertEquals(settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName,
                ((TextView) settings.findViewById(R.id.tv_version)).getText().toString().replaceAll("[^0-9.]", ""));
    }

    @Test
    public void fiveStarsGoToTheStoreAndTwoStarsToFeedback() throws Exception {
        SettingActivity settings = openSettings();
        clickRow(settings, R.string.setting_rate, false);
        // A two-star rating on its own must start nothing; only the five-star rating below starts
        // the store link.
        rate(settings, 2f);
        assertNull(shadowOf(settings).getNextStartedActivity());
        rate(settings, 5f);
        Intent store = startedBy(settings);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());

        // The dialog is opened again for the low-rating path: two stars plus submit must put
        // FeedbackFragment on screen in place and start no activity.
        clickRow(settings, R.string.setting_rate, false);
        rate(settings, 2f);
        click(settings.getSupportFragmentManager().findFragmentByTag("RateDialog").getView().findViewById(R.id.btn_submit));
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("FeedbackFragment"));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void feedbackIsMailedWithTheTypedTextAndNotSentEmpty() throws Exception {
        Activity feedback = start(FeedbackActivity.class, clickRow(openSettings(), R.string.setting_feedback));
        View submit = feedback.findViewById(2131362098);
        assertFalse(submit.isEnabled()); // nothing typed: the button can't be tapped

        ((EditText) feedback.findViewById(2131362332)).setText("Pages load slowly");
        // Typing any text must enable the button that was disabled while the field was empty.
        assertTrue(submit.isEnabled());
        click(submit);
        // The chooser wraps an ACTION_SENDTO intent with data "mailto:", and the typed text is its
        // body, unchanged.
        Intent chooser = startedBy(feedback);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Pages load slowly", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    // --- driving the screens ------------------------------------------------------------------

    /** Main screen, Tools page, its Settings button: the settings screen. */
    private SettingActivity openSettings() throws Exception {
        // Each call builds a new main screen, so a test that opens settings twice goes through two
        // separate main screens.
        MainDocActivity main = start(MainDocActivity.class, new Intent(app(), MainDocActivity.class));
        ((ViewPager2) main.findViewById(R.id.vp_main)).setCurrentItem(3, false);
        // The settings view may not exist until the pager has built item 3, so this idles up to
        // 3000 ms for it.
        AppDriver.idleUntil(() -> main.findViewById(R.id.tv_tools_setting) != null, 3000);
        // Laying the screen out gives the view real bounds before it is clicked.
        layOut(main);
        click(main.findViewById(R.id.tv_tools_setting));
        return start(SettingActivity.class, startedBy(main));
    }

    /**
     * setRating calls the bar's change listener; the 200 ms idle lets any work the listener posts
     * run before the caller reads the started-activity queue.
     */
    private void rate(FragmentActivity host, float stars) throws Exception {
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag("RateDialog");
        ((RatingBar) dialog.getView().findViewById(R.id.rating_bar)).setRating(stars);
        AppDriver.idleUntil(() -> false, 200);
    }

    /**
     * For rows that must open a screen: clicks the row, then returns the intent it started so the
     * caller can check it.
     */
    private Intent clickRow(Activity activity, int label) throws Exception {
        clickRow(activity, label, true);
        return startedBy(activity);
    }

    /**
     * getNextStartedActivity removes the head of the shadow's queue. With opens false it must be
     * null, and the failure message names the row's label.
     */
    private void clickRow(Activity activity, int label, boolean opens) throws Exception {
        click(row(activity, activity.getString(label)));
        if (!opens) {
            assertNull(activity.getString(label), shadowOf(activity).getNextStartedActivity());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE);
    }

    /** Starts the screen intent names, which must be cls. */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        // Checking the class name first turns a tap that opened the wrong screen into a clear
        // message, rather than a ClassCastException from cast.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return cls.cast(AppDriver.start(intent));
    }
}
