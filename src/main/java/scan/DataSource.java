package scan;

import java.io.File;
import java.util.ArrayList;

/**
 * Where the scanned images come from.
 */
public interface DataSource {
    /** Adds every image file under directory (all depths) to out, as FileMeta. */
    void collectImages(File directory, ArrayList out);
}
