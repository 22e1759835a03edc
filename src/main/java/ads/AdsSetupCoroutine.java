/*
 * Sets up ads once consent has been requested; ConsentManager.requestConsent launches it on a
 * main-dispatcher scope. It hooks a single AppOpenManager into both activity and process lifecycle
 * events, schedules an interstitial preload, and tells the MBridge SDK whether ads may be
 * requested. invoke builds a fresh copy through create, which carries the same context and consent
 * manager over, and then runs invokeSuspend on that copy. The body never suspends, so the whole
 * job finishes in one step.
 */
package ads;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.AppContext;

import com.App;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.torvozo.common.ads.appopen.AppOpenManager;
import com.torvozo.common.ads.interstitial.InterstitialManager;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Runs as a two-argument suspend lambda: the CoroutineScope and the Continuation.
 */
public final class AdsSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context appContext;
    public final ConsentManager consent;

    public AdsSetupCoroutine(Continuation continuation, Context context, ConsentManager consentManager) {
        super(2, continuation);
        this.consent = consentManager;
        this.appContext = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each launch runs on a new instance from create, so this object only serves as a template
        // for the context and consent manager.
        return ((AdsSetupCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConsentManager consentManager = this.consent;
        Context context = this.appContext;
        return new AdsSetupCoroutine(continuation, context, consentManager);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, that exception is rethrown here
        // before any ads are set up.
        ResultKt.throwOnFailure(obj);
        AppOpenManager appOpenManager = new AppOpenManager();
        App app = App.instance;
        // One AppOpenManager instance is both registered for activity lifecycle callbacks and
        // added as an observer of the process lifecycle.
        AppContext.getApp().registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
        InterstitialManager.INSTANCE.schedulePreload(false);
        ConsentManager consentManager = this.consent;
        consentManager.getClass();
        Context context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        // Maps the UMP consent result to MBridge's status: 1 when canRequestAds() is true, 0
        // otherwise.
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(context, consentManager.consentInformation.canRequestAds() ? 1 : 0);

        // Returns Unit straight away, so the coroutine completes without suspending.
        return Unit.INSTANCE;
    }
}
