/*
 * Reports network changes to a BaseActivity2: a network becoming available sets its flag to true,
 * and losing it sets the flag to false; target is cast on each call, so it must be a
 * BaseActivity2.
 */
package com.bumptech.glide.manager;

import android.net.ConnectivityManager;
import android.net.Network;

import app.ui2.BaseActivity2;

/**
 * Network callback; kind 2 keeps BaseActivity2.networkAvailable in step with the default network.
 */
public final class p_2 extends ConnectivityManager.NetworkCallback {
    public final Object target;
    public final int kind;

    public p_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAvailable(Network network) {
        ((BaseActivity2) target).setNetworkAvailable(true);
    }

    @Override
    public final void onLost(Network network) {
        ((BaseActivity2) target).setNetworkAvailable(false);
    }
}
