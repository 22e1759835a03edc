/*
 * Finds the first FileSlice in items whose path equals key and reports its pageRead value through
 * the callback, or 0 when none matches. The search is linear and stops at the first match, so with
 * duplicate paths the earliest entry decides. Once the search completes, the callback runs once,
 * with no dependence on DocFileProvider.scanning.
 */
package app.docs2;

import app.dialog.ActionCallback;

import app.file.FileSlice;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class FindItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Each element is cast to FileSlice, so any other element type makes the search throw.
     */
    public final ArrayList items;

    public final String key;

    public final ActionCallback callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        FindItemCoroutine findItemCoroutine = (FindItemCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        findItemCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String key = this.key;
        ActionCallback callback = this.callback;
        return new FindItemCoroutine(this.items, key, callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object found;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterator it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            // Intrinsics.areEqual is null-safe, so a null key matches a slice whose path is null.
            if (Intrinsics.areEqual(((FileSlice) found).path, this.key)) {
                break;
            }
        }
        FileSlice fileSlice = (FileSlice) found;
        ActionCallback callback = this.callback;
        if (fileSlice != null) {
            // Example: items with paths /a and /b and key /b report the pageRead of the /b slice.
            callback.invoke(new Integer(fileSlice.pageRead));
        } else {
            // 0 also stands for "not found", so a caller cannot tell a missing entry from one
            // whose stored pageRead is 0.
            callback.invoke(new Integer(0));
        }
        return Unit.INSTANCE;
    }

    public FindItemCoroutine(ArrayList arrayList, String str, ActionCallback actionCallback, Continuation continuation) {
        super(2, continuation);
        this.items = arrayList;
        this.key = str;
        this.callback = actionCallback;
    }
}
