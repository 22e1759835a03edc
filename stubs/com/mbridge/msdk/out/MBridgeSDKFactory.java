// Stand-in for the Mintegral ads SDK (com.mbridge.msdk.oversea, not served by the registry):
// plain code written from the project's callers. It shows no ads and keeps the consent flag only.
package com.mbridge.msdk.out;

import com.mbridge.msdk.system.MBridgeSDKImpl;

/** Hands out the one SDK object. */
public class MBridgeSDKFactory {
    private static final MBridgeSDKImpl SDK = new MBridgeSDKImpl();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDKImpl getMBridgeSDK() {
        return SDK;
    }
}
