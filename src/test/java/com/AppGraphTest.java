package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.di.SingletonComponentImpl;
import app.docs2.DocFileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application as the manifest names it, with its Hilt graph (app/di). */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {

    @Test
    public void manifestAppIsBuiltWithItsGraph() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertNotNull(app.getNotificationCenter());
        assertNotNull(app.getBillingManager());
        // The singletons come from one graph: the provider's DAOs are the ones injected into App.
        assertSame(app.getDocDao(), DocFileProvider.docDao);
        assertSame(app.getFavoriteDAO(), DocFileProvider.favoriteDao);
        assertSame(app.getRecentDAO(), DocFileProvider.recentDao);
        SingletonComponentImpl graph = (SingletonComponentImpl) app.generatedComponent();
        assertSame(app.getSharedPref(), graph.sharedPrefProvider.get());
        // Nothing at start makes the user premium; the billing stand-in has no purchase.
        SharedPreferences stored = app.getSharedPref().preferences;
        assertFalse(stored.getBoolean("vip", false));
        assertTrue(stored.getLong("time_using_app", 0L) > 0L);
    }

    @Test
    public void cloudKeyIsStoredEncryptedAndReadBack() {
        App app = (App) RuntimeEnvironment.getApplication();
        app.setCloudApiKey("key-123");
        String stored = app.getSharedPref().preferences.getString("preference_cloud_api_key", "");
        assertFalse(stored.isEmpty() || stored.contains("key-123"));
        // An empty key falls back to the stored one, which must decrypt to what was set.
        assertEquals("key-123", app.getSharedPref().getCloudApiKey());
    }
}
