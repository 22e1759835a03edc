/*
 * Coroutine body that clears the list's selection, posts a RemoveMultipleFilesEvent on the default
 * EventBus, then starts a new document scan. It runs in a single step and never suspends. The
 * ordering means subscribers to the event and the scan see an empty selection.
 */
package app.doclist;

import app.docs2.DocFileProvider;
import app.event.RemoveMultipleFilesEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ClearRecentsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocListFragment fragment;

    public ClearRecentsCoroutine(DocListFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call builds a fresh instance bound to the given continuation and runs the body at
        // once, returning Unit to the caller.
        ClearRecentsCoroutine clearRecentsCoroutine = (ClearRecentsCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearRecentsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearRecentsCoroutine(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it resumed with carries a failure, so the steps below run only on
        // success.
        ResultKt.throwOnFailure(obj);
        // A new empty list replaces the selection, so nothing stays selected once the files are
        // removed.
        fragment.getListViewModel().selectionMode.setValue(new ArrayList());

        EventBus.getDefault().post(new RemoveMultipleFilesEvent());
        DocFileProvider.startScan();

        return Unit.INSTANCE;
    }
}
