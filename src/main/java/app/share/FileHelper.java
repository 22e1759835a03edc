package app.share;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for once-a-day checks and a cache file for bitmaps that are shared.
 */
public final class FileHelper {
    private FileHelper() {
    }

    /**
     * The day of time as dd/MM/yyyy. Bit 1 of defaults takes the current time instead of time, so
     * formatDate(3, 0L) is today.
     */
    public static String formatDate(int defaults, long time) {
        long when = (defaults & 1) != 0 ? System.currentTimeMillis() : time;
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(when));
    }

    /**
     * Writes bitmap as a JPEG to the file cacheI.jpg in the temporary directory (the app's cache
     * directory on a device), replacing the earlier one, and returns that file. defaults only
     * carries the callers' default-argument bits.
     */
    public static File saveBitmap(Bitmap bitmap, int defaults) {
        File file = new File(System.getProperty("java.io.tmpdir"), "cacheI.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
