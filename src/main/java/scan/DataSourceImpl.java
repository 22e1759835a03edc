package scan;

import app.model2.FileMeta;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Scanned images read from the app's output folder on external storage.
 */
public final class DataSourceImpl implements DataSource {
    @Override
    public void collectImages(File directory, ArrayList out) {
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectImages(child, out);
                continue;
            }
            String name = child.getName().toLowerCase(Locale.ROOT);
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                FileMeta meta = new FileMeta();
                meta.name = child.getAbsolutePath();
                meta.size = child.lastModified();
                out.add(meta);
            }
        }
    }
}
