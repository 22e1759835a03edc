// Stand-in for the Mintegral ads SDK (com.mbridge.msdk.oversea, not served by the registry):
// plain code written from the project's callers. It shows no ads and keeps the consent flag only.
package com.mbridge.msdk.system;

import android.content.Context;

/** The SDK object: it only remembers the consent flag it is given (1 consent, 0 none). */
public class MBridgeSDKImpl {
    private volatile int consentStatus;

    public void setConsentStatus(Context context, int status) {
        this.consentStatus = status;
    }
}
