package app.spinner;

/**
 * One entry of the album spinner: the album's name.
 */
public final class ThumbnailItem {
    public final String name;

    public ThumbnailItem(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
