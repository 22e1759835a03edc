// Stand-in for the Pangle ads SDK (com.pangle.global:ads-sdk, not served by the registry):
// plain code written from the project's callers. It shows no ads.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

/** A loaded Pangle rewarded ad. No instance is ever made by this stand-in. */
public abstract class PAGRewardedAd {
    public abstract void setAdInteractionListener(PAGRewardedAdInteractionListener listener);

    public abstract void show(Activity activity);
}
