package scan;

import app.model2.SavedKey;

import java.io.File;
import java.util.ArrayList;

/**
 * Scanned images read from the app's output folder on external storage: each image scan is saved
 * as one folder of pages there.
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
                out.add(new SavedKey(child.getAbsolutePath(), child.lastModified()));
            }
        }
    }
}
