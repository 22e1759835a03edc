/*
 * Packs several orderings into one Comparator, picked by the order value given at construction.
 * Orders 0 and 2 put File objects newest first by modification time. Order 1 compares Files by the
 * integer value of their base names. Any other order puts DocFile objects newest first by create
 * time.
 */
package app.folder;

import com.torvozo.data.model.DocFile;

import java.io.File;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.FilesKt;

public final class FileComparator implements Comparator {

    public final int order;

    public FileComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                File f2 = (File) obj;
                File f3 = (File) obj2;
                return ComparisonsKt.compareValues(f3.lastModified(), f2.lastModified());
            case 1:
                File file = (File) obj;
                // Throws NumberFormatException when a base name is not an integer, for example a
                // file named notes.txt.
                Integer iN = Integer.parseInt(FilesKt.getNameWithoutExtension(file));
                File file2 = (File) obj2;
                return ComparisonsKt.compareValues(iN, Integer.parseInt(FilesKt.getNameWithoutExtension(file2)));
            case 2:
                File f4 = (File) obj;
                File f5 = (File) obj2;
                // The sign of the difference gives the same newest-first order as case 0. With
                // times 100 for the first file and 300 for the second, 300 - 100 = 200 returns 1,
                // so the first file sorts after.
                long lastModified = f5.lastModified() - f4.lastModified();
                if (lastModified == 0) {
                    return 0;
                }
                return lastModified < 0 ? -1 : 1;
            default:
                DocFile f6 = (DocFile) obj;
                return ComparisonsKt.compareValues(((DocFile) obj2).getCreateTime(), f6.getCreateTime());
        }
    }
}
