package com.torvozo.ui.handlefile.view.hwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.ConsoleMessage;

import androidx.lifecycle.LiveData;

import app.binding2.BriteRaBinding;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.ui.handlefile.MainScreenDocs;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * HWP viewer (J6): a tapped .hwp opens in a WebView whose page comes from the app's local server;
 * once the page is ready the file goes to it in base64 pieces (addData), then loadFile; the page's
 * failure message shows the error state. (Robolectric's WebView runs no script: the test reads
 * what the activity loads and plays the page's console messages.)
 */
@RunWith(RobolectricTestRunner.class)
public class HwpViewerTest {
    @Test
    public void aTappedHwpFileIsServedAndHandedToTheViewerPage() throws Exception {
        MainScreenDocs docs = new MainScreenDocs();
        byte[] bytes = "HWP Document File, not a real one".getBytes();
        docs.put("Documents/report.hwp", bytes);
        HWPDocumentViewerActivity viewer = (HWPDocumentViewerActivity) MainScreenDocs.tap(MainScreenDocs.startMain(), "report.hwp");
        BriteRaBinding binding = (BriteRaBinding) viewer.getViewBinding();
        ShadowWebView web = shadowOf(binding.webView);

        // The page's address, once the local server runs (the activity loads it into the WebView).
        LiveData<?> address = (LiveData<?>) viewer.getViewModel().url.getValue();
        AppDriver.idleUntil(() -> address.getValue() != null, 5000);
        String page = (String) address.getValue();
        assertTrue(page, page.startsWith("http://localhost:") && page.contains("/index.html"));
        HttpURLConnection http = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("function addData("));
        }

        // The page says it is ready: the file goes to it, piece by piece, then it is asked to open it.
        console(viewer, "_grecaptcha_ready");
        List<String> calls = new ArrayList<>();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 5000; !calls.contains("javascript:loadFile()") && System.currentTimeMillis() < end; ) {
            if (main.isIdle()) {
                Thread.sleep(10);
            } else {
                main.runOneTask();
                String url = web.getLastLoadedUrl();
                if (url.startsWith("javascript:addData") || url.startsWith("javascript:loadFile")) {
                    if (calls.isEmpty() || !url.equals(calls.get(calls.size() - 1))) calls.add(url);
                }
            }
        }
        String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        assertEquals(List.of("javascript:addData(\"" + base64 + "\")", "javascript:loadFile()"), calls);

        console(viewer, "torvozo-read-file-failed");
        AppDriver.idleUntil(() -> binding.errorView.getVisibility() == View.VISIBLE, 2000);
        assertEquals(View.VISIBLE, binding.errorView.getVisibility());
        assertEquals(View.INVISIBLE, binding.webView.getVisibility());
        assertTrue(AppDriver.visibleTexts(binding.errorView).contains("This file could not be opened."));
    }

    @Test
    public void theSearchBoxFindsInThePageAndShowsWhereItIs() throws Exception {
        MainScreenDocs docs = new MainScreenDocs();
        docs.put("report.hwp", "HWP".getBytes());
        HWPDocumentViewerActivity viewer = (HWPDocumentViewerActivity) MainScreenDocs.tap(MainScreenDocs.startMain(), "report.hwp");
        BriteRaBinding binding = (BriteRaBinding) viewer.getViewBinding();
        ShadowWebView web = shadowOf(binding.webView);

        binding.searchBar.panel.performClick();
        binding.toolbar.nameText.setText("say \"hi\"");
        // The page is asked once the typing has settled; the text cannot end the argument early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        AppDriver.idleUntil(() -> web.getLastLoadedUrl().startsWith("javascript:findNext(\"say"), 2000);
        assertEquals("javascript:findNext(\"say \\u0022hi\\u0022\")", web.getLastLoadedUrl());

        console(viewer, "Flutter_Searcher(1,3)");
        AppDriver.idleUntil(() -> false, 200);
        assertEquals("2/3", binding.toolbar.titleText.getText().toString());
        assertEquals(1f, binding.toolbar.undoButton.getAlpha(), 0f);
        console(viewer, "Flutter_Searcher(-1,0)");
        AppDriver.idleUntil(() -> false, 200);
        assertEquals("0/0", binding.toolbar.titleText.getText().toString());
        assertEquals(0.5f, binding.toolbar.redoButton.getAlpha(), 0f);
    }

    /** A console message of the viewer page, as the WebView hands it to the app. */
    private static void console(HWPDocumentViewerActivity viewer, String message) {
        viewer.getViewModel().chromeClient.onConsoleMessage(new ConsoleMessage(message, "", 0, ConsoleMessage.MessageLevel.LOG));
    }
}
