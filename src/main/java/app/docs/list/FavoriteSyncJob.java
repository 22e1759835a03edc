/*
 * Performs the storage side of a favorite toggle as a Kotlin suspend lambda, launched on the IO
 * dispatcher by DocListFragment.toggleFavorite. The entry keyed by the file path is always deleted
 * before the optional insert.
 */
package app.docs.list;

import com.torvozo.data.model.DocFile;


import app.docs2.DocFileProvider;
import app.file.FileRef;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that refreshes the stored favorite entry of [docFile].
 */
public final class FavoriteSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DocFile docFile;
    /**
     * Fixed at construction, so a later toggle does not change what this job writes. The favorite
     * time, by contrast, is read from docFile when the job runs.
     */
    public final boolean isFavorite;

    public FavoriteSyncJob(DocFile docFile, boolean isFavorite, Continuation continuation) {
        super(2, continuation);
        this.docFile = docFile;
        this.isFavorite = isFavorite;
    }

    /**
     * Builds a fresh instance bound to the given continuation and runs its body directly,
     * returning Unit.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        ((FavoriteSyncJob) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Copies both captured values into a new instance for the coroutine machinery.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new FavoriteSyncJob(this.docFile, this.isFavorite, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure. The body has no suspension points, so it
        // completes in one call.
        ResultKt.throwOnFailure(result);

        DocFileProvider.getFavoriteDao().delete(new FileRef(docFile.getFile()));

        // Only a favourite is re-inserted, carrying the time stamped in toggleFavorite.
        // Otherwise the file stays out of the store.
        if (isFavorite) {
            DocFileProvider.getFavoriteDao().insert(new FileRef(docFile.getFile(), docFile.getTimeFavorite()));
        }
        return Unit.INSTANCE;
    }
}
