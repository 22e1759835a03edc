package com.torvozo.ui.handlefile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.docs2.DocFileProvider;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.ui.home.MainDocActivity;

import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** A returning user with documents on storage taps one in the main screen's "all" list. */
public final class MainScreenDocs {
    private final File root;

    public MainScreenDocs() {
        DocFileProvider.clearLists();
        DocFileProvider.loadState = 0;
        EventBus.getDefault().removeAllStickyEvents();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("preference_file_key", Context.MODE_PRIVATE).edit().putBoolean("open_app", true).commit();
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        root = ShadowEnvironment.addExternalDir("emulated");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
    }

    public File put(String path, byte[] bytes) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Starts the main screen (the home list of the documents on storage). */
    public static MainDocActivity startMain() {
        return Robolectric.buildActivity(MainDocActivity.class).setup().get();
    }

    /** Taps the row named name in the main screen's list and starts the screen it asks for. */
    public static Activity tap(MainDocActivity main, String name) throws Exception {
        View row = null;
        for (long end = System.currentTimeMillis() + 30000; row == null && System.currentTimeMillis() < end; ) {
            AppDriver.idleUntil(() -> false, 200);
            layOut(main);
            row = findRow(main.getWindow().getDecorView(), name);
        }
        assertNotNull(name + " is not listed", row);
        row.performClick();
        return startNext(main);
    }

    /** Starts, as the system would, the screen that activity asked for last. */
    public static Activity startNext(Activity activity) throws Exception {
        AppDriver.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 3000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getClass().getSimpleName() + " opened nothing", next);
        return start(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        layOut(a);
        AppDriver.idleUntil(() -> false, 300);
        layOut(a);
        return a;
    }

    /** The innermost row (a child of a list) whose texts include name. */
    private static View findRow(View v, String name) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findRow(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return v.getParent() instanceof RecyclerView && AppDriver.visibleTexts(v).contains(name) ? v : null;
    }

    public static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
