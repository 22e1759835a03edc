// Stand-in for the Pangle ads SDK (com.pangle.global:ads-sdk, not served by the registry):
// plain code written from the project's callers. It shows no ads.
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

/** Receives the result of a Pangle rewarded ad load. */
public interface PAGRewardedAdLoadListener extends PAGLoadListener<PAGRewardedAd> {
}
