package app.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of the file lists and the file information screen.
 */
public final class BoxConfig {
    private BoxConfig() {
    }

    /**
     * Day and time of a file date in milliseconds, e.g. "05/03/2024 14:07" (day/month/year).
     */
    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }
}
