// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry):
// plain code written from the project's callers. It shows no ads: every load answers "no fill".
package com.google.android.gms.ads.mediation;

/** The settings a mediation adapter gets for a rewarded ad request. */
public class MediationRewardedAdConfiguration {
}
