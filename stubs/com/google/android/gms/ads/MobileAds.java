// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry):
// plain code written from the project's callers. It shows no ads: every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

/** Entry point of the SDK; starting it does nothing here. */
public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
