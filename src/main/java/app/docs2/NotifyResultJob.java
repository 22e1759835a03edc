package app.docs2;

import basics.Unit;
import checks.FlagHolder;
import com.bumptech.glide.c_2;
import continuations.Continuation;
import app.convert.PageExportCallback;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import scopes.CoroutineScope;

/**
 * Delivers result.value to listener, but only while DocFileProvider.scanning is set, otherwise the
 * result is dropped.
 */
public final class NotifyResultJob extends SuspendLambda implements Function2 {
    public final PageExportCallback listener;
    public final FlagHolder result;

    public NotifyResultJob(PageExportCallback pageExportCallback, FlagHolder flagHolder, Continuation continuation) {
        super(2, continuation);
        this.listener = pageExportCallback;
        this.result = flagHolder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((NotifyResultJob) create((Continuation) object2, (CoroutineScope) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new NotifyResultJob(this.listener, this.result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.F(object);
        if (DocFileProvider.scanning) {
            // The value is read when the job runs, so writes to the holder made before then are
            // what the listener sees.
            this.listener.invoke(this.result.value);
        }
        return Unit.INSTANCE;
    }
}
