/*
 * Updates the app's records after a document gets a new path, as a coroutine body: invokeSuspend
 * clears the rows for the old path, mutates the DocFile in place, inserts rows for the new path
 * and posts an UpdateDocFileEvent carrying the updated DocFile and a copy of its earlier state.
 * create copies doc and newFile into a new instance per continuation.
 */
package app.docs2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.torvozo.data.model.DocFile;
import kotlin.coroutines.Continuation;
import data.dao.FavoriteDao;
import data.dao.RecentDao;
import app.file.FileRef;
import app.file.FileSlice;
import app.event.UpdateDocFileEvent;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import kotlin.ResultKt;

/**
 * Moves a document's bookkeeping to newFile. It updates the DocFile, pinnedFiles and the favorite
 * (for a favorite) and recent rows, but nothing here renames the file on disk.
 */
public final class RenameDocJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile doc;
    public final File newFile;

    public RenameDocJob(DocFile docFile, File file, Continuation continuation) {
        super(2, continuation);
        this.doc = docFile;
        this.newFile = file;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((RenameDocJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RenameDocJob(this.doc, this.newFile, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The old-path rows must go first, because both keys are read from doc.getFile(), which
        // setFile overwrites below.
        DocFileProvider.getFavoriteDao().delete(new FileRef(this.doc.getFile()));
        DocFileProvider.getRecentDao().delete(new FileSlice(6, 0, this.doc.getFile(), 0L));
        // Snapshot taken before any mutation, so listeners of the event can compare old and new
        // values.
        DocFile copy = DocFile.copy(this.doc);
        DocFileProvider.pinnedFiles.remove(this.doc);
        DocFile docFile = this.doc;
        File file = this.newFile;
        docFile.setFileName(file.getName());
        this.doc.setFile(file.getPath());
        // The DocFile ends up at index 0 of pinnedFiles whether or not it was in that list before.
        DocFileProvider.pinnedFiles.add(0, this.doc);
        FavoriteDao favoriteDao = DocFileProvider.getFavoriteDao();
        String path = file.getPath();
        // Throws if getPath returned null, before any row for the new path is inserted.
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        // A favorite's row keeps the earlier timeFavorite, while the recent row gets the current
        // time.
        if (this.doc.isFavorite()) {
            favoriteDao.insert(new FileRef(path, this.doc.getTimeFavorite()));
        }
        RecentDao recentDao = DocFileProvider.getRecentDao();
        String path2 = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
        // The recent row is re-inserted unconditionally, unlike the favorite row.
        recentDao.insert(new FileSlice(4, 0, path2, System.currentTimeMillis()));
        EventBus.getDefault().post(new UpdateDocFileEvent(this.doc, copy));
        return Unit.INSTANCE;
    }
}
