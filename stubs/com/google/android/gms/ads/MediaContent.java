// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry):
// plain code written from the project's callers. It shows no ads: every load answers "no fill".
package com.google.android.gms.ads;

/** The media (image or video) of a native ad. */
public interface MediaContent {
}
