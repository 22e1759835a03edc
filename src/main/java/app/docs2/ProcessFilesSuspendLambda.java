/*
 * Turns the captured image paths into one PDF by calling convertImagesToPdfLambda as a coroutine
 * body. invoke makes a new instance holding the same four inputs, and invokeSuspend calls the
 * conversion once, suspending while it runs. invokeSuspend drops the call's return value and
 * always ends with Unit, so the outcome reaches the caller only through callback.
 */
package app.docs2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * Builds one PDF from image files (convertImagesToPdfLambda); the callback gets the file or null.
 */
public final class ProcessFilesSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same list object is shared by every instance that create makes.
     */
    public final ArrayList imagePaths;
    public final int pageType;
    public final File outputFile;
    public final Function1 callback;
    public int label;

    public ProcessFilesSuspendLambda(ArrayList imagePaths, int pageType, File outputFile, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.imagePaths = imagePaths;
        this.pageType = pageType;
        this.outputFile = outputFile;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessFilesSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the references of all four inputs. The first argument is ignored.
        ProcessFilesSuspendLambda job = new ProcessFilesSuspendLambda(this.imagePaths, this.pageType, this.outputFile, this.callback, continuation);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Moved to 1 before the call, so a resumption after suspension reaches case 1 and
                // the conversion does not start twice.
                this.label = 1;
                if (ConvertImagesToPdfLambdaKt.convertImagesToPdfLambda(this.imagePaths, this.pageType, this.outputFile, this.callback, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // If the conversion failed while suspended, its exception is rethrown here to the
                // launching coroutine.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
