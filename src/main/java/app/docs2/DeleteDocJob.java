/*
 * Removes one document from everything the app tracks, as a coroutine body: invokeSuspend deletes
 * the file on disk if it exists, then drops the DocFile from DocFileProvider's in-memory lists
 * (allFiles, each DocType's file list, favorites, pinned and recently modified). It then deletes
 * the favorite and recent database rows keyed by the file path and, when notify is set, posts a
 * RemoveFileEvent. invoke goes through create, which copies doc and notify into a new instance
 * bound to the given continuation.
 */
package app.docs2;

import kotlin.Unit;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.DocType;
import kotlin.coroutines.Continuation;
import app.file.FileRef;
import app.file.FileSlice;
import app.event.RemoveFileEvent;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import kotlin.ResultKt;

public final class DeleteDocJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile doc;
    public final boolean notify;

    public DeleteDocJob(DocFile docFile, boolean notify, Continuation continuation) {
        super(2, continuation);
        this.doc = docFile;
        this.notify = notify;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((DeleteDocJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteDocJob(this.doc, this.notify, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        DocFile docFile = this.doc;
        File file = new File(docFile.getFile());
        if (file.exists()) {
            file.delete();
        }
        // Each list removal matches by the DocFile's equals, so a list that never held it is left
        // unchanged.
        DocFileProvider.allFiles.remove(docFile);
        Iterator it = DocFileProvider.docTypes.iterator();
        while (it.hasNext()) {
            ((DocType) it.next()).getFiles().remove(docFile);
        }
        DocFileProvider.favoriteFiles.remove(docFile);
        DocFileProvider.pinnedFiles.remove(docFile);
        DocFileProvider.recentlyModifiedFiles.remove(docFile);
        DocFileProvider.getFavoriteDao().delete(new FileRef(docFile.getFile()));
        // The database rows are removed even when the file on disk was already gone.
        DocFileProvider.getRecentDao().delete(new FileSlice(6, 0, docFile.getFile(), 0L));
        if (this.notify) {
            EventBus.getDefault().post(new RemoveFileEvent(docFile));
        }
        return Unit.INSTANCE;
    }
}
