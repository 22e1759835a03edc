package com.torvozo.ui.purchase.lifetimesubcription;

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
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.pelvivik.alldocument.pdfreader.R;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.language.LanguageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The premium screen as the Tools page opens it: it shows the store's price; buying runs the
 * store's flow, which (with nothing paid) leaves premium off and the ad slots loading; a purchase
 * the store reports makes premium, and then no ad slot loads.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    @Before
    public void returningUser() {
        AppDriver.returningUserWithStorageAccess();
    }

    @After
    public void noPurchases() {
        BillingClient.clearTestPurchases();
    }

    @Test
    public void showsThePriceAndBuyingWithoutPayingLeavesPremiumOff() throws Exception {
        PremiumActivity premium = buy();
        TextView price = premium.findViewById(2131363715);
        assertTrue(price.getText().toString(), price.getText().toString().contains("$4.99"));
        assertFalse(prefs().getBoolean("vip", false));
        assertEquals(View.VISIBLE, premium.findViewById(2131362235).getVisibility()); // the plans
        // The premium features are listed on screen.
        AppDriver.layOut(premium);
        androidx.recyclerview.widget.RecyclerView features = premium.findViewById(2131363355);
        assertTrue(features.getChildCount() > 0 && features.getChildAt(0).getHeight() > 0);
        assertTrue("an ad slot of a free user loads", adSlotLoads());
    }

    @Test
    public void aPurchaseMakesPremiumAndNoAdSlotLoads() throws Exception {
        BillingClient.addTestPurchase("subs", new Purchase("{\"productId\":\"premium_user_annual\",\"purchaseToken\":\"t1\",\"purchaseState\":1}", ""));
        PremiumActivity premium = buy();
        assertTrue(prefs().getBoolean("vip", false));
        assertNotNull(premium.getSupportFragmentManager().findFragmentByTag("SimpleInfoDialog"));
        assertFalse("an ad slot of a premium user loads", adSlotLoads());
    }

    /** Main screen, Tools page, the premium button; then the buy button once the price is in. */
    private PremiumActivity buy() throws Exception {
        MainDocActivity main = Robolectric.buildActivity(MainDocActivity.class, new Intent(app(), MainDocActivity.class)).setup().get();
        ((ViewPager2) main.findViewById(R.id.vp_main)).setCurrentItem(3, false);
        AppDriver.idleUntil(() -> main.findViewById(R.id.tv_tools_premium) != null, 3000);
        main.findViewById(R.id.tv_tools_premium).performClick();
        AppDriver.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 3000);
        Intent toPremium = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), toPremium.getComponent().getClassName());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, toPremium).setup().get();
        TextView price = premium.findViewById(2131363715);
        AppDriver.idleUntil(() -> price.getText().toString().contains("$"), 3000);
        premium.findViewById(2131362069).performClick();
        AppDriver.idleUntil(() -> false, 500);
        return premium;
    }

    /** Whether the language screen's native ad slot asks for an ad (it waits shown until no fill hides it). */
    private static boolean adSlotLoads() throws Exception {
        Activity language = Robolectric.buildActivity(LanguageActivity.class,
                new Intent(app(), LanguageActivity.class).putExtra("is_start_app", false)).create().get();
        View slot = language.findViewById(2131362687);
        boolean waiting = slot.getVisibility() == View.VISIBLE;
        AppDriver.idleUntil(() -> false, 300);
        assertEquals(View.GONE, slot.getVisibility()); // no ad is shown either way
        return waiting;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE);
    }
}
