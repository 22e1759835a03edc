package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application as the manifest names it, with its Hilt graph (app/di). Classes are named by
 * name so that this file compiles while com.App is still left out of the build; until then the
 * tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {
    @BeforeClass
    public static void appInBuild() {
        try {
            Class.forName("com.App");
        } catch (ClassNotFoundException e) {
            assumeTrue("com.App is not in the build yet", false);
        }
    }

    private static Object get(Object target, String getter) throws Exception {
        return target.getClass().getMethod(getter).invoke(target);
    }

    @Test
    public void manifestAppIsBuiltWithItsGraph() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.App", app.getClass().getName());
        for (String field : new String[] {"getSharedPref", "getFavoriteDAO", "getRecentDAO", "getDocDao", "getNotificationCenter", "getBillingManager"}) {
            assertNotNull(field, get(app, field));
        }
        // The singletons come from one graph: the provider's DAOs are the ones injected into App.
        Class<?> provider = Class.forName("app.docs2.DocFileProvider");
        assertSame(get(app, "getDocDao"), provider.getField("docDao").get(null));
        assertSame(get(app, "getFavoriteDAO"), provider.getField("favoriteDao").get(null));
        Object component = get(app, "generatedComponent");
        Object prefs = component.getClass().getField("sharedPrefProvider").get(component);
        assertSame(get(app, "getSharedPref"), prefs.getClass().getMethod("get").invoke(prefs));
        // Nothing at start makes the user premium; the billing stand-in has no purchase.
        SharedPreferences stored = app.getSharedPreferences("preference_file_key", 0);
        assertFalse(stored.getBoolean("vip", false));
        assertTrue(stored.getLong("time_using_app", 0L) > 0L);
    }

    @Test
    public void cloudKeyIsStoredEncryptedAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getClass().getMethod("setCloudApiKey", String.class).invoke(app, "key-123");
        String stored = app.getSharedPreferences("preference_file_key", 0).getString("preference_cloud_api_key", "");
        assertFalse(stored.isEmpty() || stored.contains("key-123"));
        // An empty key falls back to the stored one, which must decrypt to what was set.
        assertEquals("key-123", get(get(app, "getSharedPref"), "getCloudApiKey"));
    }
}
