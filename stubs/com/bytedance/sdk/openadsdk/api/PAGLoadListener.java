// Stand-in for the Pangle ads SDK (com.pangle.global:ads-sdk, not served by the registry):
// plain code written from the project's callers. It shows no ads.
package com.bytedance.sdk.openadsdk.api;

/** Receives the result of a Pangle ad load. */
public interface PAGLoadListener<Ad> {
    void onAdLoaded(Ad ad);

    void onError(int code, String message);
}
