package app.billing2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.billing.BillingSkus;
import app.maindoc.BillingResultHandler;
import app.storage.AppPreferences;

import com.App;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.pelvivik.alldocument.pdfreader.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VIP follows what the store reports: set while a subscription exists, cleared when it lapses. */
@RunWith(RobolectricTestRunner.class)
public class VipStateTest {
    @After
    public void clear() {
        BillingClient.clearTestPurchases();
    }

    /** A store connection as the graph makes one, with the app's own listener. */
    private static AppPreferences connect() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        BillingManager manager = new BillingManager(app, BillingSkus.PREMIUM_SKUS, BillingSkus.PROMO_SKUS, BillingSkus.ALL_SKUS);
        manager.addListener(new BillingResultHandler(app, 3));
        // Connection, the two purchase queries and the listener call all run on the main looper.
        AppDriver.idleUntil(() -> manager.connectionState == ProductLoadState.LOADED, 3000);
        AppDriver.idleUntil(() -> false, 300);
        return app.getSharedPref();
    }

    @Test
    public void storeSubscriptionMakesVipAndItsLapseEndsIt() throws Exception {
        BillingClient.addTestPurchase("subs", new Purchase("{\"productId\":\"premium_user_annual\",\"purchaseToken\":\"t1\",\"purchaseState\":1}", ""));
        assertTrue(connect().isVip());

        BillingClient.clearTestPurchases();
        assertFalse(connect().isVip());
    }
}
