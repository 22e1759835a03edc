package app.convert;

import app.billing2.BillingListener;
import app.billing2.BillingManager;
import app.billing2.BillingResultCoroutine;
import app.billing2.PurchasesCallback;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.artifex.solib.SODocSaveListener;

import java.io.File;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * One object for three store/SDK callbacks, chosen by kind: 0 a PDF save of the document SDK
 * (the saved file becomes the owner's output, result gets whether the save worked), 9 a purchases query (passed on to
 * the PurchasesCallback), 10 an acknowledge (reported through BillingResultCoroutine).
 */
public final class TaskCallback implements SODocSaveListener, PurchasesResponseListener, AcknowledgePurchaseResponseListener {
    public final Object owner;
    public final Object subject;
    public final Object callback;
    public final int kind;

    public TaskCallback(Object owner, Object subject, Object callback, int kind) {
        this.owner = owner;
        this.subject = subject;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onComplete(int error, int code) {
        // kind 0: subject is the target path, which becomes the view model's output; the result
        // function gets whether the save worked, as the other conversions report it.
        ((ConvertViewModel) this.owner).outputFile = new File((String) this.subject);
        ((Function1) this.callback).invoke(error == 0);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        // kind 9: owner is the BillingManager.
        ((PurchasesCallback) this.callback).onPurchases(result, purchases);
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        // kind 10: the outcome goes to the listener on the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingResultCoroutine((BillingListener) this.callback, result, null));
    }
}
