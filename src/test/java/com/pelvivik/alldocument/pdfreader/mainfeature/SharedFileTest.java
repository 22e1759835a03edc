/*
 * Writes a two-page PDF with iText into the cache directory and gets a content URI for it from the
 * FileProvider. That URI is handed to the launcher twice: first inside a SEND, then as the data of
 * a VIEW. For each, startedBy runs the splash until it queues its next intent. The test then
 * starts the intent that names the viewer and waits until the PDFView reports both pages.
 */
package com.pelvivik.alldocument.pdfreader.mainfeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A PDF that another app hands over as a content URI (VIEW with the URI as data, or SEND with it
 * as the stream, which the system puts in the clip data) goes through the launcher to the PDF
 * viewer, which opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedFileTest {
    @Test
    public void aPdfSharedAsAContentUriOpensInTheViewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the device a shared storage volume and maps the app's own uid to its package, the
        // same set-up StartAppRun.prepare does.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("emulated").toPath());
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        // open_app=true marks a returning user, so the launcher is not expected to go to the
        // first-run screens.
        app.getSharedPreferences("preference_file_key", Context.MODE_PRIVATE).edit().putBoolean("open_app", true).commit();
        File pdf = new File(app.getCacheDir(), "shared.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            Document doc = new Document();
            PdfWriter.getInstance(doc, out);
            doc.open();
            doc.add(new Paragraph("one"));
            // The page break makes the file exactly two pages long, which is the count the last
            // assertion waits for.
            doc.newPage();
            doc.add(new Paragraph("two"));
            doc.close();
        }
        AppDriver.forgetFileProviderRoots();
        // The authority is the package name plus ".provider", so the URI has the content: scheme
        // rather than pointing at the file path.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", pdf);

        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri);
        // A SEND built by hand has no clip data, so the stream URI is copied there the way the
        // system would add it.
        send.setClipData(ClipData.newRawUri("", uri));
        // For SEND, the only check is that the launcher passes the same URI on as the data of the
        // intent it starts.
        assertEquals(uri, startedBy(send).getData());

        Intent toViewer = startedBy(new Intent(Intent.ACTION_VIEW, uri));
        assertEquals(ViewPdfActivity.class.getName(), toViewer.getComponent().getClassName());
        assertEquals(uri, toViewer.getData());
        // The viewer is started from the launcher's own intent, so it receives exactly the
        // component and data checked above.
        Activity viewer = Robolectric.buildActivity(ViewPdfActivity.class, toViewer).setup().get();
        PDFView pages = viewer.findViewById(2131363128);
        // Polls the looper for up to 5000 ms until both pages are loaded; the assertion below
        // reports the count if the wait ran out.
        AppDriver.idleUntil(() -> pages.getPageCount() == 2, 5000);
        assertEquals(2, pages.getPageCount());
    }

    /** What the launcher starts for intent, once its posted work has run. */
    private static Intent startedBy(Intent intent) throws Exception {
        // setClassName changes the caller's intent in place, so any intent, whether SEND or VIEW,
        // is delivered to the splash.
        Activity splash = Robolectric.buildActivity(SplashJoinActivity.class,
                intent.setClassName(RuntimeEnvironment.getApplication(), SplashJoinActivity.class.getName())).setup().get();
        // Moves the main looper's clock 6.5 s forward in one step, past the splash's delays,
        // instead of polling through them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500)); // the splash's longest wait
        AppDriver.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 3000);
        // Unlike peekNextStartedActivity, this removes the intent from the queue, so a second call
        // would return the next one.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the launcher started nothing", next);
        return next;
    }
}
