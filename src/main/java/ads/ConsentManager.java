package ads;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import coroutines.Builders;
import coroutines.Dispatchers;

import internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

import app.support.AppBridge;

public final class ConsentManager {
    public static final AppBridge executor = new AppBridge(20);
    public final zzj consentInformation;
    /**
     * Set before launching, so later calls on the same instance return early and the initializer
     * starts at most once.
     */
    public boolean requested;
    public static volatile ConsentManager instance;

    public ConsentManager(Context context) {
        zzj information = zza.zza(context).zzb();
        Intrinsics.e(information, "getConsentInformation(...)");
        this.consentInformation = information;
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
    }

    public final void requestConsent(Context context) {
        Intrinsics.f(context, "context");
        if(requested) return;

        requested = true;
        // The initializer is launched on a Dispatchers.b scope, so this method returns before it
        // runs.
        Builders.l(Builders.a(Dispatchers.b), null, new AdsInitializer(null, context, this), 3);
    }
}
