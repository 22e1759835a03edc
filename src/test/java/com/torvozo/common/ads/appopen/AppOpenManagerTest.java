package com.torvozo.common.ads.appopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import ads.BannerHelper;
import app.binding2.ViewPdfBinding;
import com.App;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdLoader;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.ui.handlefile.MainScreenDocs;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;
import com.torvozo.ui.home.MainDocActivity;
import databinding.ActivityMainDocBinding;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Coming back to the app: a free user gets the app-open ad's loading cover, a VIP none. Each screen asks for its
 * banner when it opens, unless the user is a VIP; with no fill the slot is hidden either way.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @After
    public void clear() {
        BillingClient.clearTestPurchases();
    }

    private static AppOpenManager returnToApp(App app, Activity activity) {
        AppOpenManager manager = new AppOpenManager();
        app.registerActivityLifecycleCallbacks(manager);
        manager.onActivityResumed(activity);
        // The screen shows ads (setAppFlag(true)), then the process comes to the foreground.
        app.isFirstStart = true;
        manager.onStart();
        return manager;
    }

    @Test
    public void freeUserSeesLoadingCoverUntilTheStoreAnswersNoFill() {
        App app = (App) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpenManager manager = returnToApp(app, activity);

        View cover = manager.getAdView();
        assertNotNull(cover);
        assertSame(activity.getWindow().getDecorView(), cover.getParent());

        ShadowLooper.idleMainLooper();
        assertNull(manager.getAdView());
        assertNull(cover.getParent());
        assertFalse(manager.isLoadingAd());
    }

    @Test
    public void vipUserGetsNoAppOpenAd() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // VIP comes from the store: a live subscription, reported once the looper runs.
        BillingClient.addTestPurchase("subs", new Purchase("{\"productId\":\"premium_user_annual\",\"purchaseToken\":\"t1\",\"purchaseState\":1}", ""));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(app.sharedPref.isVip());
        AppOpenManager manager = returnToApp(app, activity);

        assertNull(manager.getAdView());
        assertFalse(manager.isLoadingAd());
    }

    @Test
    public void freeUsersMainScreenAndViewerEachRequestABannerAndHideTheEmptySlot() throws Exception {
        assertEquals(2, bannersRequestedByMainScreenAndViewer());
    }

    @Test
    public void vipUsersScreensRequestNoBannerAndHideTheSlot() throws Exception {
        BillingClient.addTestPurchase("subs", new Purchase("{\"productId\":\"premium_user_annual\",\"purchaseToken\":\"t2\",\"purchaseState\":1}", ""));
        Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(0, bannersRequestedByMainScreenAndViewer());
    }

    /** Opens the main screen, then a PDF from its list; checks both banner slots are hidden, returns the banner loads. */
    private static int bannersRequestedByMainScreenAndViewer() throws Exception {
        AppDriver.putPdf(AppDriver.returningUserWithStorageAccess(), "Download/one.pdf", "one");
        int before = Collections.frequency(AdLoader.requestedUnits, BannerHelper.AD_UNIT_ID);
        MainDocActivity main = MainScreenDocs.startMain();
        View viewerSlot = ((ViewPdfBinding) ((ViewPdfActivity) MainScreenDocs.tap(main, "one.pdf")).getViewBinding()).adContainer;
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, ((ActivityMainDocBinding) main.getBinding()).containerAds.getVisibility());
        assertEquals(View.GONE, viewerSlot.getVisibility());
        return Collections.frequency(AdLoader.requestedUnits, BannerHelper.AD_UNIT_ID) - before;
    }
}
