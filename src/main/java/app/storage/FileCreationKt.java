package app.storage;

import android.os.Environment;
import android.supportv1.v7.widget.L0_2;

import util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileCreationKt {

    // Bit 4 of the mask selects the default (empty) extension.
    public static File createUniqueFileDefaultExtension(File file, String str, String str2, int i) {
        // Only the 4 bit is tested; other bits of the mask are ignored and the given extension is
        // kept.
        if ((i & 4) != 0) {
            str2 = "";
        }
        // The search always starts at index 0, so the first candidate carries no "(n)" suffix.
        return createUniqueFile(file, str, str2, 0);
    }

    public static File getPdfFolder() {
        // The folder sits under the external storage root and is re-checked on every call.
        File file = new File(Environment.getExternalStorageDirectory(), "ConvertedD/PdfFiles");
        ensureDirectory(file);
        return file;
    }

    /**
     * Creates the path if missing. An existing directory, or any existing entry that cannot be
     * written, is left as is. A writable non-directory entry is deleted and replaced by a
     * directory. The results of mkdirs and delete are not checked.
     */
    public static void ensureDirectory(File file) {
        if (!file.exists()) {
            file.mkdirs();
            return;
        }
        if (file.isDirectory() || !file.canWrite()) {
            return;
        }
        file.delete();
        file.mkdirs();
    }

    // Appends "(index)" to the name until no existing entry has it.
    public static File createUniqueFile(File file, String nameFolder, String extension, int index) {
        String suffix;
        Intrinsics.checkNotNullParameter(nameFolder, "nameFolder");
        Intrinsics.checkNotNullParameter(extension, "extension");
        // Candidates run "Report", "Report(1)", "Report(2)" and so on, one recursion level for
        // each name that is already taken.
        if (index == 0) {
            suffix = "";
        } else {
            suffix = L0_2.i(index, "(", ")");
        }
        // A non-empty extension gives "Report(1).pdf"; an empty one gives "Report(1)" with no dot.
        File result = extension.length() > 0 ? new File(file, L0_2.q(nameFolder, suffix, ".", extension)) : new File(file, StringUtils.concat(nameFolder, suffix));
        if (result.exists()) {
            result = createUniqueFile(file, nameFolder, extension, index + 1);
        } else {
            // The folder is made sure of; the free path itself is left for the caller to create.
            ensureDirectory(file);
        }
        return result;
    }
}
