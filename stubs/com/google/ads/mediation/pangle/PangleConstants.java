// Stand-in for the Google Mobile Ads mediation adapter for Pangle (com.google.ads.mediation:pangle, not
// served by the registry): plain code written from the project's callers. It loads no ads.
package com.google.ads.mediation.pangle;

import com.google.android.gms.ads.AdError;

/** Error helpers of the Pangle adapter. */
public class PangleConstants {
    public static final String PANGLE_SDK_ERROR_DOMAIN = "com.pangle.ads";

    private PangleConstants() {
    }

    /** An error raised by the Pangle SDK itself, with its own code and message. */
    public static AdError createSdkError(int errorCode, String errorMessage) {
        return new AdError(errorCode, errorMessage, PANGLE_SDK_ERROR_DOMAIN);
    }
}
