/*
 * Runs the handoff of a captured list to a PageExportCallback as its own coroutine step. Unlike
 * NotifyCoroutine and DismissCoroutine, it leaves DocFileProvider.scanning set, so several sends
 * in a row can pass the gate.
 */
package app.docs2;

import app.convert.PageExportCallback;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Passes the list to the callback only while DocFileProvider.scanning is set.
 */
public final class SendListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PageExportCallback callback;

    public final ArrayList list;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        SendListCoroutine sendListCoroutine = (SendListCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendListCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The list reference is forwarded unchanged to the new instance.
        return new SendListCoroutine(this.callback, this.list, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (DocFileProvider.scanning) {
            // When the flag is clear the list is dropped, and the caller gets no other signal.
            this.callback.invoke(this.list);
        }
        return Unit.INSTANCE;
    }

    public SendListCoroutine(PageExportCallback pageExportCallback, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.callback = pageExportCallback;
        this.list = arrayList;
    }
}
