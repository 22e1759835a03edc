/*
 * Returns a new performance point for 1280 x 720 video at 60 frames per second.
 */
package app.docs2;

import android.media.MediaCodecInfo;

public abstract class PerformancePoints {
    public static final MediaCodecInfo.VideoCapabilities.PerformancePoint getHd60Performance() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }
}
