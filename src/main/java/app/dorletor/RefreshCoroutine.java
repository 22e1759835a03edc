/*
 * Suspend lambda that DocListFragment.onLoad launches for each FileLoadStateEvent. When the
 * event's state equals 2, it clears isLocked on the AppContext singleton and refreshes the
 * fragment's list; for any other state it does nothing. create copies the event and fragment into
 * a fresh instance for each start, and invoke runs that instance's body once without suspending.
 */
package app.dorletor;

import kotlin.Unit;

import app.core.AppContext;
import app.event.FileLoadStateEvent;

import com.App;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Refreshes the document list once loading has reached state 2.
public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileLoadStateEvent event;
    public final DocListFragment fragment;

    public RefreshCoroutine(FileLoadStateEvent fileLoadStateEvent, DocListFragment docListFragment, Continuation continuation) {
        super(2, continuation);
        this.event = fileLoadStateEvent;
        this.fragment = docListFragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        RefreshCoroutine coroutine = (RefreshCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.event, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        if (this.event.state == 2) {
            App app = App.instance;
            // isLocked is cleared before the refresh, so any code that reads it during
            // refreshDocList already sees false.
            AppContext.getInstance().isLocked = false;
            this.fragment.refreshDocList();
        }
        return Unit.INSTANCE;
    }
}
