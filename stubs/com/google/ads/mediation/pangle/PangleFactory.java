// Stand-in for the Google Mobile Ads mediation adapter for Pangle (com.google.ads.mediation:pangle, not
// served by the registry): plain code written from the project's callers. It loads no ads.
package com.google.ads.mediation.pangle;

/** Makes the Pangle request objects the adapter sends. */
public class PangleFactory {
}
