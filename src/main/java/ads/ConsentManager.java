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
        // The initializer is launched on a Dispatchers.getIO() scope, so this method returns before it
        // runs.
        Function2 adsSetup = adsSetup(context, this);
        if (adsSetup != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, adsSetup);
        }
    }

    /**
     * The ads set-up job (ads.AdsSetupCoroutine), looked up by name so that the app's graph builds
     * and runs while the ads part is not in the build; without it no ads are set up.
     */
    private static Function2 adsSetup(Context context, ConsentManager manager) {
        try {
            return (Function2) Class.forName("ads.AdsSetupCoroutine")
                    .getConstructor(Continuation.class, Context.class, ConsentManager.class)
                    .newInstance(null, context, manager);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
