// Stand-in for the Google Mobile Ads mediation adapter for Pangle (com.google.ads.mediation:pangle, not
// served by the registry): plain code written from the project's callers. It loads no ads.
package com.google.ads.mediation.pangle;

/** The Pangle mediation adapter; only its log tag is used. */
public class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";
}
