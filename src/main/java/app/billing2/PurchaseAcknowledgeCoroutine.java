package app.billing2;

import app.playbilling.BillingLogger;
import app.playbilling.BillingResponses;
import app.playbilling.ConsumeRunnable;
import app.playbilling.PlayBillingClient;
import app.playbilling.PurchaseTokenParams;

import com.android.billingclient.api.BillingResult;

import app.convert.TaskCallback;

import app.runnables.TaskRunnable;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PurchaseAcknowledgeCoroutine extends SuspendLambda implements Function2 {
    public final PlayBillingClient billingClient;
    public final BillingListener listener;
    public final Purchase purchase;
    public final BillingManager repository;

    public PurchaseAcknowledgeCoroutine(Purchase purchase, PlayBillingClient billingClient, BillingManager billingManager, BillingListener billingListener, Continuation continuation) {
        super(2, continuation);
        this.purchase = purchase;
        this.billingClient = billingClient;
        this.repository = billingManager;
        this.listener = billingListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseAcknowledgeCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new PurchaseAcknowledgeCoroutine(this.purchase, this.billingClient, this.repository, this.listener, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Purchase purchase = this.purchase;
        String purchaseToken = purchase.getPurchaseToken();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        PurchaseTokenParams tokenParams = new PurchaseTokenParams();
        tokenParams.purchaseToken = purchaseToken;
        TaskCallback taskCallback = new TaskCallback(this.repository, purchase, this.listener, 10);
        PlayBillingClient billingClient = this.billingClient;
        if (!billingClient.isReady()) {
            BillingResult billingResult = BillingResponses.DISCONNECTED;
            billingClient.logEvent(BillingLogger.createLog(2, 3, billingResult));
            taskCallback.reportResult(billingResult);
        } else if (TextUtils.isEmpty(tokenParams.purchaseToken)) {
            zzb.zzk("BillingClient", "Please provide a valid purchase token.");
            BillingResult billingResult2 = BillingResponses.INVALID_TOKEN;
            billingClient.logEvent(BillingLogger.createLog(26, 3, billingResult2));
            taskCallback.reportResult(billingResult2);
        } else if (!billingClient.subscriptionsSupported) {
            BillingResult billingResult3 = BillingResponses.SUBSCRIPTIONS_UNSUPPORTED;
            billingClient.logEvent(BillingLogger.createLog(27, 3, billingResult3));
            taskCallback.reportResult(billingResult3);
        } else if (billingClient.submit(new ConsumeRunnable(billingClient, tokenParams, taskCallback, 4), 30000L, new TaskRunnable(7, billingClient, taskCallback), billingClient.getHandler()) == null) {
            BillingResult defaultResult = billingClient.getDefaultResult();
            billingClient.logEvent(BillingLogger.createLog(25, 3, defaultResult));
            taskCallback.reportResult(defaultResult);
        }
        return Unit.INSTANCE;
    }
}
