/*
 * Plain mutable holder for a scale, a focus point and an ImageView scale type.
 */
package app.zoom;

import android.widget.ImageView;

public final class ZoomState {
    public float scale;
    public float focusX;
    public float focusY;
    public ImageView.ScaleType scaleType;
}
