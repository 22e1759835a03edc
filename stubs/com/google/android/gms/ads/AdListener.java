// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry):
// plain code written from the project's callers. It shows no ads: every load answers "no fill".
package com.google.android.gms.ads;

/** Receives events of a native or banner ad. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
