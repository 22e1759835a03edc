/*
 * Drives the start chain screen by screen with AppDriver: start builds an activity from an intent,
 * startedBy returns the intent that activity queued, and click presses a view. The chosen path
 * depends on the shared preferences in "preference_file_key". With no open_app value the path goes
 * through the language and walkthrough screens; with open_app=true the splash goes straight to the
 * main screen or, for a handed-in file, to the viewer. Before each test, the device gets a shared
 * storage volume and a uid-to-package entry. Assertions check the class name of each next intent
 * and the preference values that the screens write.
 */
package com.pelvivik.alldocument.pdfreader.mainfeature;

import static com.pelvivik.alldocument.pdfreader.AppDriver.click;
import static com.pelvivik.alldocument.pdfreader.AppDriver.row;
import static com.pelvivik.alldocument.pdfreader.AppDriver.start;
import static com.pelvivik.alldocument.pdfreader.AppDriver.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.pelvivik.alldocument.pdfreader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start chain as a user meets it: splash, then on a first run the language screen and the
 * walkthrough, then the main screen; a later start goes straight to the main screen in the
 * language chosen. Screens are named by class name, as the intents name them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * The screens are named as strings and compared with getComponent().getClassName() of the
     * intents each screen starts.
     */
    static final String SPLASH = "com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity";
    static final String LANGUAGE = "com.torvozo.ui.language.LanguageActivity";
    static final String WALKTHROUGH = "com.torvozo.ui.walkthought.WalkThoughtActivity";
    static final String MAIN = "com.torvozo.ui.home.MainDocActivity";

    @Before
    public void deviceWithSharedStorage() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("emulated").toPath());
        shadowOf(app().getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app().getPackageName());
    }

    @Test
    public void firstRunGoesThroughLanguageAndWalkthroughToMain() throws Exception {
        // No preferences are set here, so this is a first run. The splash is expected to route to
        // the language screen and to mark the intent with is_start_app.
        Intent toLanguage = startedBy(start(new Intent().setClassName(app(), SPLASH)));
        assertEquals(LANGUAGE, toLanguage.getComponent().getClassName());
        assertTrue(toLanguage.getBooleanExtra("is_start_app", false));

        Activity language = start(toLanguage);
        // Selects the row whose text is "Deutsch". The confirm press then stores "de" under
        // language_setting.
        click(row(language, "Deutsch"));
        click(language.findViewById(R.id.btn_confirm));
        assertEquals("de", prefs().getString("language_setting", null));

        Intent toWalkthrough = startedBy(language);
        assertEquals(WALKTHROUGH, toWalkthrough.getComponent().getClassName());
        Activity walkthrough = start(toWalkthrough);
        // The walkthrough is a new activity, so its resources already carry the stored language as
        // their first locale.
        assertEquals("de", walkthrough.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Skipping is what makes the get-started button visible; the visibility is asserted before
        // the button is pressed.
        click(walkthrough.findViewById(R.id.btn_skip));
        View getStarted = walkthrough.findViewById(R.id.btn_get_started);
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        click(getStarted);
        Intent toMain = startedBy(walkthrough);
        assertEquals(MAIN, toMain.getComponent().getClassName());
        Activity main = start(toMain);
        // Reaching the main screen sets open_app, so the next start takes the returning-user path.
        assertTrue(prefs().getBoolean("open_app", false));
        ViewPager2 pages = main.findViewById(R.id.vp_main);
        assertEquals(4, pages.getAdapter().getItemCount());
        // The main screen has four pages, and swiping between them is switched off.
        assertFalse(pages.isUserInputEnabled());
    }

    @Test
    public void backAsksForARatingFirstAndOffersTheExitDialogLater() throws Exception {
        // Returning user with close_app_first_time unset: the first back press should show the
        // fragment tagged RateDialog.
        prefs().edit().putBoolean("open_app", true).commit();
        FragmentActivity main = (FragmentActivity) start(new Intent().setClassName(app(), MAIN));
        main.onBackPressed();
        // The condition is never true, so this just runs posted work for 300 ms before the
        // fragment lookup.
        AppDriver.idleUntil(() -> false, 300);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("RateDialog"));

        // With close_app_first_time false, a fresh main screen offers RemoveAdsDialog on back
        // instead of the rating.
        prefs().edit().putBoolean("close_app_first_time", false).commit();
        FragmentActivity again = (FragmentActivity) start(new Intent().setClassName(app(), MAIN));
        again.onBackPressed();
        AppDriver.idleUntil(() -> false, 300);
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("RemoveAdsDialog"));
    }

    @Test
    public void laterStartGoesStraightToMainInTheStoredLanguage() throws Exception {
        prefs().edit().putBoolean("open_app", true).putString("language_setting", "fr").commit();
        // Without this call, the application would not re-read the "fr" written above before the
        // splash starts.
        app().onCreate(); // what a new process does first: the application reads the stored language

        Intent toMain = startedBy(start(new Intent().setClassName(app(), SPLASH)));
        assertEquals(MAIN, toMain.getComponent().getClassName());
        Activity main = start(toMain);
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aDocumentHandedInGoesToItsViewer() throws Exception {
        prefs().edit().putBoolean("open_app", true).commit();
        java.io.File pdf = new java.io.File(app().getCacheDir(), "handed.pdf");
        // Only a PDF header line is written; the test checks the routing intent and never starts
        // the viewer.
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4\n".getBytes());
        // A file: URI as the data of a VIEW, aimed at the splash, as a document handed in by
        // another app would arrive.
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.fromFile(pdf)).setClassName(app(), SPLASH);

        Intent toViewer = startedBy(start(view));
        assertEquals("com.torvozo.ui.handlefile.view.ViewPdfActivity", toViewer.getComponent().getClassName());
        // The launcher passes the URI through unchanged as the viewer's data.
        assertEquals(android.net.Uri.fromFile(pdf), toViewer.getData());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // Same file name StartAppRun.prepare writes to, so open_app and language_setting mean the
        // same here.
        return app().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE);
    }
}
