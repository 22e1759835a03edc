/*
 * Delivers a boolean outcome to a PageExportCallback from inside a coroutine, but only while
 * DocFileProvider.scanning is set; create rebuilds the job with the same listener and holder for
 * the new continuation.
 */
package app.docs2;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import app.convert.PageExportCallback;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class NotifyResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageExportCallback listener;
    /**
     * Shared mutable holder: the value sent is whatever element holds when invokeSuspend runs, not
     * its value at construction.
     */
    public final Ref.BooleanRef result;

    public NotifyResultJob(PageExportCallback pageExportCallback, Ref.BooleanRef flagHolder, Continuation continuation) {
        super(2, continuation);
        this.listener = pageExportCallback;
        this.result = flagHolder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((NotifyResultJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyResultJob(this.listener, this.result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The flag is only read, not cleared, so several of these jobs can each call back.
        if (DocFileProvider.scanning) {
            this.listener.invoke(this.result.element);
        }
        return Unit.INSTANCE;
    }
}
