package com.torvozo.ui.handlefile;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.ui.home.MainDocActivity;

import java.io.File;

import org.robolectric.Robolectric;

/** A returning user with documents on storage taps one in the main screen's "all" list. */
public final class MainScreenDocs {
    private final File root;

    /** A returning user with all-files access (AppDriver.returningUserWithStorageAccess). */
    public MainScreenDocs() {
        root = AppDriver.returningUserWithStorageAccess();
    }

    public File put(String path, byte[] bytes) throws Exception {
        return AppDriver.put(root, path, bytes);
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
            AppDriver.layOut(main);
            row = findRow(main.getWindow().getDecorView(), name);
        }
        assertNotNull(name + " is not listed", row);
        row.performClick();
        return AppDriver.startNext(main);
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
}
