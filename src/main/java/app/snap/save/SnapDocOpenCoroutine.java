/*
 * Coroutine body that, given a path, either shows the savedcaps toast or opens an interstitial
 * through the base activity. In the second case it hands over a pending action with code 3 that
 * carries the path. It never suspends, so invokeSuspend completes in its single step and returns
 * Unit.
 */
package app.snap.save;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import com.torvozo.R;
import com.torvozo.ui.snap.SnapDocActivity;

import app.docaction.PendingActionRunner;

import kotlin.jvm.functions.Function2;

import app.ui2.BaseActivity2;

import kotlinx.coroutines.CoroutineScope;

import app.util.AppUtils;

public final class SnapDocOpenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnapDocActivity activity;
    public final String path;

    public SnapDocOpenCoroutine(Continuation continuation, SnapDocActivity snapDocActivity, String str) {
        super(2, continuation);
        this.path = str;
        this.activity = snapDocActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh copy through create, bound to the given continuation, and
        // runs it at once; the scope argument is cast but never read.
        return ((SnapDocOpenCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String path = this.path;
        return new SnapDocOpenCoroutine(continuation, activity, path);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SnapDocActivity snapDocActivity = this.activity;
        String str = this.path;
        // Null and empty paths are treated alike: only the toast is shown, and neither the
        // interstitial nor the pending action runs.
        if (str == null || str.length() == 0) {
            AppUtils.showToast(snapDocActivity, R.string.savedcaps);
        } else {
            BaseActivity2.showInterstitial(snapDocActivity, new PendingActionRunner(3, snapDocActivity, str));
        }
        return Unit.INSTANCE;
    }
}
