package com.torvozo.common.component.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import notify.AlarmEntryPoint;

/**
 * Base of NotificationReceive as Hilt generates it for an @AndroidEntryPoint receiver: the first
 * onReceive fills the receiver's @Inject fields from the application's component.
 */
public abstract class Hilt_NotificationReceive extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    protected void inject(Context context) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    ((AlarmEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotificationReceive(UnsafeCasts.<NotificationReceive>unsafeCast(this));
                    this.injected = true;
                }
            }
        }
    }
}
