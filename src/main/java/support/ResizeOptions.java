package support;

/**
 * How the service shrinks a PDF: the image quality (1-100) it re-encodes pictures with.
 */
public final class ResizeOptions {
    public final int imageQuality;

    public ResizeOptions(int imageQuality) {
        this.imageQuality = imageQuality;
    }
}
