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
 * launcher activity, or -Dapp.activity=NAME with -Dapp.extras=key=value,... (key "data" sets the intent's data).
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        String extras = System.getProperty("app.extras", "");
        for (String kv : extras.split(",")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            String k = kv.substring(0, eq), v = kv.substring(eq + 1);
            if (k.equals("data")) intent.setData(Uri.fromFile(new File(v)));
            else intent.putExtra(k, v);
        }
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        AppDriver.idleUntil(() -> false, settleMs); // let coroutines / posted work run
        Activity shown = AppDriver.topActivity(a);
        File png = AppDriver.screenshot(shown, new File(out));
        System.out.println("[start] activity: " + cls.getName());
        System.out.println("[start] showing: " + shown.getClass().getName());
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
        for (String t : AppDriver.visibleTexts(shown.getWindow().getDecorView())) {
            System.out.println("[start] text: " + t);
        }
    }
}
