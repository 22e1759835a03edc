package ads;

import android.content.Context;

import androidx.lifecycle.S_2;

import application.AppContext;

import com.App;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.torvozo.common.ads.appopen.AppOpenManager;
import com.torvozo.common.ads.interstitial.InterstitialManager;

import continuations.Continuation;

import core.Unit;

import coroutines.CoroutineScope;

import functions.Function2;

import internal.Intrinsics;

import lambdas.SuspendLambda;

import suspension.CoroutineSingletons;

/**
 * Coroutine body for ad setup; m builds a fresh copy for each run so runs share no state.
 */
public final class AdsSetupCoroutine extends SuspendLambda implements Function2 {
    public final Context appContext;
    public final ConsentManager consent;

    public AdsSetupCoroutine(Continuation continuation, Context context, ConsentManager consentManager) {
        super(2, continuation);
        this.consent = consentManager;
        this.appContext = context;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((AdsSetupCoroutine) m((Continuation) obj2, coroutineScope)).o(Unit.a);
    }

    @Override
    public final Continuation m(Continuation continuation, Object obj) {
        ConsentManager consentManager = this.consent;
        Context context = this.appContext;
        return new AdsSetupCoroutine(continuation, context, consentManager);
    }

    /**
     * The body never suspends, so it always returns Unit and never the suspended marker.
     */
    @Override
    public final Object o(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.F(obj);
        AppOpenManager appOpenManager = new AppOpenManager();
        App app = App.instance;
        // One AppOpenManager instance is both registered for activity lifecycle callbacks and
        // passed to S_2.i_2.f.a.
        AppContext.getApp().registerActivityLifecycleCallbacks(appOpenManager);
        S_2.i_2.f.a(appOpenManager);
        // Setup preloads with false; dismiss and failure paths in FullScreenCallback pass true.
        InterstitialManager.INSTANCE.schedulePreload(false);
        ConsentManager consentManager = this.consent;
        consentManager.getClass();
        Context context = this.appContext;
        Intrinsics.f(context, "context");
        // Consent status is sent as 1 when ads can be requested and 0 otherwise, read once at this
        // moment.
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(context, consentManager.consentInformation.canRequestAds() ? 1 : 0);

        return Unit.a;
    }
}
