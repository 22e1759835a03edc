/*
 * Calls toggleFavoriteLambda once for the captured DocFile as a coroutine body. invoke builds a
 * new instance per run through create, and invokeSuspend starts the call at label 0, returns
 * COROUTINE_SUSPENDED if it suspends, and finishes with Unit.
 */
package app.docs2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.torvozo.data.model.DocFile;

/**
 * Stores the favorite flag that toggleFavorite just flipped (toggleFavoriteLambda).
 */
public final class ToggleFavoriteSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile docFile;
    public int label;

    public ToggleFavoriteSuspendLambda(DocFile docFile, Continuation continuation) {
        super(2, continuation);
        this.docFile = docFile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleFavoriteSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Keeps the same DocFile. The first argument is ignored.
        ToggleFavoriteSuspendLambda job = new ToggleFavoriteSuspendLambda(this.docFile, continuation);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Updated first, so a resume lands in case 1 and the flag is not stored twice.
                this.label = 1;
                if (ToggleFavoriteLambdaKt.toggleFavoriteLambda(this.docFile, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed call resumes here, and its exception propagates to the coroutine that
                // launched this body.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
