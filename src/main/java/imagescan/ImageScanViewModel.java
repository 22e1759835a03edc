package imagescan;

import app.ui2.LoadingViewModel;

import java.io.File;
import java.util.ArrayList;

/**
 * The pages of one document scan: the images found in cacheFile (loaded by ImageLoadTask), the
 * order the user gave them, and how the result is saved (type 0 PDF, otherwise images).
 */
public class ImageScanViewModel extends LoadingViewModel {
    public File cacheFile;
    public int type;
    public ArrayList images = new ArrayList();
    /** Paths in the order the user arranged the pages. */
    public ArrayList orderedPaths = new ArrayList();
    /** A temporary watermark image made while saving; deleted when the screen closes. */
    public String watermarkPath;
}
