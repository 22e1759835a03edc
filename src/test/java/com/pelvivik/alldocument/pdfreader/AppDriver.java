package com.pelvivik.alldocument.pdfreader;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Helpers shared by the JUnit test and the "start the app" launcher. Must run inside a Robolectric sandbox. */
public final class AppDriver {
    private AppDriver() {}

    /** Idles the main looper until cond holds (background dispatchers post back to it). */
    public static boolean idleUntil(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return cond.getAsBoolean();
    }

    /** Follows the activities that a started one starts in turn (as the system would), and returns the last. */
    @SuppressWarnings("unchecked")
    public static Activity topActivity(Activity a) throws Exception {
        for (int hops = 0; hops < 10; hops++) {
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next == null || next.getComponent() == null) return a;
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            a = Robolectric.buildActivity(cls, next).setup().get();
            idleUntil(() -> false, 500);
        }
        return a;
    }

    /**
     * FileProvider keeps each authority's roots in a static map, which outlives a test; the next test's app has new
     * data folders, so a test that hands out content URIs forgets the old roots first.
     */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * A returning user (open_app set) whose app has all-files access, as a new process sees it: no document lists or
     * sticky events left by an earlier test. Returns the shared storage root (the external storage directory), empty.
     */
    public static File returningUserWithStorageAccess() {
        app.docs2.DocFileProvider.clearLists();
        app.docs2.DocFileProvider.loadState = 0;
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("preference_file_key", Context.MODE_PRIVATE).edit().putBoolean("open_app", true).commit();
        // All-files access: the system asks the app-op of the app's own uid, granted here.
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        File root = ShadowEnvironment.addExternalDir("emulated");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        deleteContents(root);
        return root;
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Closes the screens (pause, stop, destroy; null ones skipped), as at the end of a process, and lets the app's
     * background jobs end (idling for settleMs) before the next test starts.
     */
    public static void close(long settleMs, org.robolectric.android.controller.ActivityController<?>... screens) {
        for (org.robolectric.android.controller.ActivityController<?> screen : screens) {
            if (screen != null) screen.pause().stop().destroy();
        }
        try {
            idleUntil(() -> false, settleMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Writes bytes to the file at path under root (making its folders) and returns it. */
    public static File put(File root, String path, byte[] bytes) throws IOException {
        File file = new File(root, path);
        file.getAbsoluteFile().getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), bytes);
        return file;
    }

    /** Writes a PDF (iText) at path under root, one page per text, and returns it. */
    public static File putPdf(File root, String path, String... pages) throws Exception {
        File file = new File(root, path);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            com.itextpdf.text.Document doc = new com.itextpdf.text.Document();
            com.itextpdf.text.pdf.PdfWriter.getInstance(doc, out);
            doc.open();
            for (String page : pages) {
                doc.newPage();
                doc.add(new com.itextpdf.text.Paragraph(page));
            }
            doc.close();
        }
        return file;
    }

    /** The next activity that activity started, waiting (up to 3 s) for its posted work to start one. */
    public static Intent startedBy(Activity activity) throws InterruptedException {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 3000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getClass().getSimpleName() + " started nothing", next);
        return next;
    }

    /** Starts, as the system would, the activity that intent names, and lays it out. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idleUntil(() -> false, 300);
        layOut(activity);
        return activity;
    }

    /** Starts the screen that activity asked for last (startedBy, then start). */
    public static Activity startNext(Activity activity) throws Exception {
        return start(startedBy(activity));
    }

    /** Measures and lays out the activity's window at 1080x1920 (no real window does it), then idles. */
    public static void layOut(Activity activity) {
        layOut(activity.getWindow().getDecorView());
    }

    /** Measures and lays out the window that holds view at 1080x1920, then idles. */
    public static void layOut(View view) {
        View top = view.getRootView();
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps view and lets the work it posts run. */
    public static void click(View view) throws InterruptedException {
        assertNotNull(view);
        view.performClick();
        idleUntil(() -> false, 300);
    }

    /** The text view under view whose text is text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The clickable row (the view or its nearest clickable parent) that shows text in the activity. */
    public static View row(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, found);
        while (!found.isClickable() && found.getParent() instanceof View) found = (View) found.getParent();
        return found;
    }

    /** The value of the field called name of owner, declared in its class or a superclass (private or not). */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the activity's decor view into a bitmap (needs @GraphicsMode(NATIVE)) and writes a PNG. */
    public static File screenshot(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        int w = decor.getWidth(), h = decor.getHeight();
        if (w == 0 || h == 0) { // not laid out by a window: do it by hand
            w = 1080; h = 1920;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return png;
    }

    /** Each view is shown, has a size, lies inside the 1080x1920 screen and overlaps none of the others. */
    public static void assertApart(View... views) {
        Rect screen = new Rect(0, 0, 1080, 1920);
        for (int i = 0; i < views.length; i++) {
            Rect r = rect(views[i]);
            assertTrue(views[i] + " at " + r, views[i].isShown() && !r.isEmpty() && screen.contains(r));
            for (int j = 0; j < i; j++) {
                assertFalse(views[i] + " over " + views[j], Rect.intersects(r, rect(views[j])));
            }
        }
    }

    /** Where view is in its window. */
    public static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }
}
