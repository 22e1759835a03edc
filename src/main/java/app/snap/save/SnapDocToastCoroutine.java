/*
 * Coroutine body bound to a snap document activity that, when run, shows the sthingwentwrong
 * string resource as a toast and returns Unit.
 */
package app.snap.save;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import com.torvozo.R;
import com.torvozo.ui.snap.SnapDocActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.AppUtils;

/**
 * Coroutine body that only shows the toast of a save that failed. It never suspends, so its single step runs
 * straight through.
 */
public final class SnapDocToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnapDocActivity activity;

    public SnapDocToastCoroutine(SnapDocActivity snapDocActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = snapDocActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation goes through create, so a new instance tied to the caller's continuation
        // runs, not this one; the scope argument is not read.
        return ((SnapDocToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SnapDocToastCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the incoming result carries an exception, so the toast
        // appears only when the start succeeded.
        ResultKt.throwOnFailure(obj);
        AppUtils.showToast(activity, R.string.sthingwentwrong);
        return Unit.INSTANCE;
    }
}
