package app.scan.dialog;

import android.os.Parcelable;

/**
 * Host of the quality sheet (the parent fragment, or else the activity): told the quality chosen
 * (1 lowest .. 4 highest) and the document it applies to, if the sheet was given one.
 */
public interface QualityListener {
    void onConfirmClickQuality(Parcelable doc, int quality);
}
