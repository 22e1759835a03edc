/*
 * Coroutine body that acknowledges one purchase. It reads the purchase token, builds
 * AcknowledgePurchaseParams from it and hands them to BillingClient.acknowledgePurchase. It passes
 * along a TaskCallback built from the manager, the purchase, the listener and 10. The call is
 * asynchronous, so the body returns Unit as soon as the request is handed off.
 */
package app.billing2;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;

import app.convert.TaskCallback;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PurchaseAcknowledgeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingClient billingClient;
    public final BillingListener listener;
    public final Purchase purchase;
    public final BillingManager repository;

    public PurchaseAcknowledgeCoroutine(Purchase purchase, BillingClient billingClient, BillingManager billingManager, BillingListener billingListener, Continuation continuation) {
        super(2, continuation);
        this.purchase = purchase;
        this.billingClient = billingClient;
        this.repository = billingManager;
        this.listener = billingListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseAcknowledgeCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all four captured values, so every run acknowledges the same purchase through the
        // same client.
        return new PurchaseAcknowledgeCoroutine(this.purchase, this.billingClient, this.repository, this.listener, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Purchase purchase = this.purchase;
        String purchaseToken = purchase.getPurchaseToken();
        // A purchase without a token fails here with IllegalArgumentException, before any billing
        // call is made.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgePurchaseParams tokenParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
        // The listener given by the launcher reaches the callback; ConsumePurchasesCoroutine
        // passes an AckCallback here.
        TaskCallback taskCallback = new TaskCallback(this.repository, purchase, this.listener, 10);
        BillingClient billingClient = this.billingClient;
        // The client reports the result to taskCallback, an error result when it is not ready or
        // the token is not valid.
        billingClient.acknowledgePurchase(tokenParams, taskCallback);
        return Unit.INSTANCE;
    }
}
