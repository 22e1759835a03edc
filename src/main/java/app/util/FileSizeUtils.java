package app.util;

import java.io.File;

/**
 * File sizes as the document lists keep them (DocFile.sizeFileKb).
 */
public final class FileSizeUtils {
    private FileSizeUtils() {
    }

    /** Size of file in kilobytes (1024 bytes); 0 for a missing file. */
    public static float getFileSize(File file) {
        return file.length() / 1024.0F;
    }
}
