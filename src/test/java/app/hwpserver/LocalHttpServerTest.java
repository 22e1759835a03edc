/*
 * Starts LocalHttpServer on a free port and fetches the viewer page over HTTP, checking that it
 * holds the page-side functions and message strings the app relies on. It then checks that a path
 * with no asset answers 404. The server is stopped in finally, so a failed assertion does not
 * leave it running for later tests.
 */
package app.hwpserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** HWP viewer (J6): the local server hands the WebView the viewer page from the app's assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the server alone needs no app graph
public class LocalHttpServerTest {

    @Test
    public void servesTheViewerPageThatTalksToTheApp() throws Exception {
        int port;
        // Port 0 makes the system pick a free port; the socket is closed at once so the server can
        // bind that number.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        LocalHttpServer server = new LocalHttpServer(RuntimeEnvironment.getApplication(), port);
        server.start();
        try {
            // the address StartServerCoroutine loads
            HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/index.html?filename=111123..hwp").openConnection();
            assertEquals(200, page.getResponseCode());
            String html;
            try (InputStream in = page.getInputStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // the page's side of the app's calls and console messages
            for (String part : new String[]{"function addData(", "function loadFile(", "function findNext(", "function findPrevious(",
                    "torvozo-read-file-success", "torvozo-read-file-failed", "Flutter_Searcher(", "_grecaptcha_ready"}) {
                // The missing part is the assertion message, so a failure names which piece the
                // page lacks.
                assertTrue(part, html.contains(part));
            }
            // No asset has this name, so the server must answer 404 rather than 200 or an error
            // page.
            HttpURLConnection missing = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/nothing.js").openConnection();
            assertEquals(404, missing.getResponseCode());
        } finally {
            server.stop();
        }
    }
}
