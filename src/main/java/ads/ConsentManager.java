package ads;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;


public final class ConsentManager {
    public final ConsentInformation consentInformation;
    /**
     * Set before launching, so later calls on the same instance return early and the initializer
     * starts at most once.
     */
    public boolean requested;
    public static volatile ConsentManager instance;

    /** Guards the creation of instance (see app.di.SwitchingProvider). */
    public static final Object LOCK = new Object();

    public ConsentManager(Context context) {
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(information, "getConsentInformation(...)");
        this.consentInformation = information;
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
    }

    public final void requestConsent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(requested) return;

        requested = true;
        // The initializer is launched on a Dispatchers.getMain() scope (it registers a process
        // lifecycle observer, which must happen on the main thread), so this method returns before it
        // runs.
        Function2 adsSetup = adsSetup(context, this);
        if (adsSetup != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, adsSetup);
        }
    }

    /**
     * The ads set-up job (ads.AdsSetupCoroutine).
     */
    private static Function2 adsSetup(Context context, ConsentManager manager) {
        return new AdsSetupCoroutine(null, context, manager);
    }
}
