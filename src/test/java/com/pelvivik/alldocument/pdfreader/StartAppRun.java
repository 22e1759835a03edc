package com.pelvivik.alldocument.pdfreader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a surefire test (name does not match): driven by {@link StartApp}. Starts the manifest's application and the
 * launcher activity, or -Dapp.activity=NAME with -Dapp.extras=key=value,... (key "data" sets the intent's data;
 * key "open" then opens that file as a tap on its row in a list does).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppRun {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String name = System.getProperty("app.activity", "com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity");
        String out = System.getProperty("app.screenshot", "target/screenshots/start.png");
        long settleMs = Long.getLong("app.settleMs", 3000L);
        System.out.println("[start] application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("[start] " + name + " is not in the build yet (see build-excludes.txt)");
            return;
        }
        prepare();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        String extras = System.getProperty("app.extras", "");
        String open = ""; // key "open": the file that a tap on its row in a list of the screen shown opens
        for (String kv : extras.split(",")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            String k = kv.substring(0, eq), v = kv.substring(eq + 1);
            if (k.equals("data")) intent.setData(Uri.fromFile(new File(v)));
            else if (k.equals("open")) open = v;
            else intent.putExtra(k, v);
        }
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        AppDriver.idleUntil(() -> false, settleMs); // let coroutines / posted work run
        Activity shown = AppDriver.topActivity(a);
        if (!open.isEmpty()) {
            File file = new File(open); // a relative path is on the device's shared storage (-Dapp.storage)
            if (!file.isAbsolute()) file = new File(android.os.Environment.getExternalStorageDirectory(), open);
            app.util.AppUtils.openDocumentFromFile(shown, app.docs2.DocFileProvider.toDocFile(file), 30);
            Activity from = shown;
            AppDriver.idleUntil(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null, 5000);
            shown = AppDriver.topActivity(from);
            AppDriver.idleUntil(() -> false, settleMs);
            System.out.println("[start] extras: " + new java.util.TreeSet<>(shown.getIntent().getExtras().keySet()) + ", START_PAGE="
                    + shown.getIntent().getIntExtra("START_PAGE", 0));
        }
        File png = AppDriver.screenshot(shown, new File(out));
        System.out.println("[start] activity: " + cls.getName());
        System.out.println("[start] showing: " + shown.getClass().getName());
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
        for (String t : AppDriver.visibleTexts(shown.getWindow().getDecorView())) {
            System.out.println("[start] text: " + t);
        }
    }

    /**
     * -Dapp.prefs=key=value,... stores those values in the app's preferences before the start
     * (open_app=true: a returning user); true/false are stored as booleans. -Dapp.storage=DIR makes
     * the device's shared storage a copy of DIR and grants the app access to all files.
     */
    private static void prepare() throws Exception {
        // The conversion service: the local stand-in unless -Dcloud.api.url names one.
        if (System.getProperty("cloud.api.url") == null) {
            System.setProperty("cloud.api.url", cloudserver.CloudConvertServer.start().getUrl());
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        String prefs = System.getProperty("app.prefs", "");
        android.content.SharedPreferences.Editor editor = app.getSharedPreferences("preference_file_key", android.content.Context.MODE_PRIVATE).edit();
        for (String kv : prefs.split(",")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            String k = kv.substring(0, eq), v = kv.substring(eq + 1);
            if (v.equals("true") || v.equals("false")) editor.putBoolean(k, Boolean.parseBoolean(v));
            else editor.putString(k, v);
        }
        editor.commit();
        // A device has a shared storage volume and knows which package its own uid runs
        // (Environment.isExternalStorageManager asks both).
        File root = org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        String storage = System.getProperty("app.storage", "");
        if (!storage.isEmpty()) {
            copy(new File(storage), root);
            org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE");
            System.out.println("[start] storage: " + storage + " (all-files access granted)");
        }
    }

    private static void copy(File from, File to) throws java.io.IOException {
        File[] children = from.listFiles();
        if (children == null) return;
        for (File child : children) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                target.mkdirs();
                copy(child, target);
            } else {
                java.nio.file.Files.copy(child.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                target.setLastModified(child.lastModified());
            }
        }
    }
}
