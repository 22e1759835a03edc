package app.hwpserver;

import android.content.Context;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;

/**
 * The HWP viewer's web page, served from the app's assets on localhost at the given port.
 */
public final class LocalHttpServer extends NanoHTTPD {
    public final Context context;

    public LocalHttpServer(Context context, int port) {
        super("127.0.0.1", port);
        this.context = context;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        if (path == null || path.equals("/") || path.isEmpty()) {
            path = "/index.html";
        }
        // Asset names are relative, so the leading slash is dropped: "/index.html" opens
        // "index.html". A missing asset throws IOException, which becomes a plain-text 404.
        String asset = path.substring(1);
        try {
            InputStream in = this.context.getAssets().open(asset);
            return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(asset), in);
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "Not found: " + asset);
        }
    }
}
