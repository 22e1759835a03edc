package scan;

import java.io.File;
import java.util.ArrayList;

/**
 * Where the scanned images come from.
 */
public interface DataSource {
    /** Adds each scan folder directly under directory to out, as a SavedKey of its path. */
    void collectImages(File directory, ArrayList out);
}
