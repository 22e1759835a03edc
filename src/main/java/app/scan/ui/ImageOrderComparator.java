package app.scan.ui;

import com.torvozo.data.model.Image;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders scanned pages by the position their path had in the saved order (kind 0); a page whose
 * path is not in the map goes last.
 */
public final class ImageOrderComparator implements Comparator<Object> {
    public final Map positions;
    public final int kind;

    public ImageOrderComparator(Map positions, int kind) {
        this.positions = positions;
        this.kind = kind;
    }

    private int positionOf(Object image) {
        Object position = this.positions.get(((Image) image).getUrl());
        return position instanceof Integer ? (Integer) position : Integer.MAX_VALUE;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(positionOf(first), positionOf(second));
    }
}
