// Stand-in for the Pangle ads SDK (com.pangle.global:ads-sdk, not served by the registry):
// plain code written from the project's callers. It shows no ads.
package com.bytedance.sdk.openadsdk.api.reward;

/** Told what happens to a Pangle rewarded ad while it is shown. */
public interface PAGRewardedAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
