// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry):
// plain code written from the project's callers. It shows no ads: every load answers "no fill".
package com.google.android.gms.ads;

/** The error a failed load reports. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
