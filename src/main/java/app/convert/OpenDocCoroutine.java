/*
 * Runs one document-to-PDF conversion as a Kotlin coroutine. It holds the view model, activity,
 * source file and result function, and on its first run hands them all to openDocument, waiting if
 * that call suspends. Coroutine builders call invoke, which makes a fresh copy through create with
 * the given continuation and starts it.
 */
package app.convert;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import kotlin.jvm.functions.Function1;

/**
 * Converts an office document to PDF with the document SDK (openDocument).
 */
public final class OpenDocCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConvertViewModel viewModel;
    public final AppCompatActivity activity;
    public final File file;
    public final Function1 callback;
    /**
     * Resume point of the state machine: 0 before the call, 1 once openDocument has been started.
     */
    public int label;

    public OpenDocCoroutine(ConvertViewModel viewModel, AppCompatActivity activity, File file, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.activity = activity;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenDocCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OpenDocCoroutine job = new OpenDocCoroutine(this.viewModel, this.activity, this.file, this.callback, continuation);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The label moves to 1 before the call, so a later resume of a suspended
                // openDocument lands in case 1 instead of starting the conversion again.
                this.label = 1;
                if (OpenDocCoroutineKt.openDocument(this.viewModel, this.activity, this.file, this.callback, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, obj carries the outcome of openDocument, and a failure in it is
                // rethrown here.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
