package scan;

import app.model2.SavedKey;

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
                out.add(new SavedKey(child.getAbsolutePath(), child.lastModified()));
            }
        }
    }
}
