package app.docs2;

import archive.ArchiveReader;
import basics.Unit;
import collections.ArrayUtils;
import com.bumptech.glide.c_2;
import com.torvozo.data.model.DocFile;
import continuations.Continuation;
import functions.Callback;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import merge.ArchiveMerger;
import scopes.CoroutineScope;

import java.io.File;
import java.util.ArrayList;

/**
 * Coroutine body that merges every later entry of files into the first one and writes the result
 * to outputFile. files must hold at least one entry, since get(0) throws on an empty list.
 */
public final class MergeDocumentsJob extends SuspendLambda implements Function2 {
    public final ArrayList<DocFile> files;
    public final File outputFile;
    public final Callback onDone;

    public MergeDocumentsJob(ArrayList<DocFile> arrayList, File file, Callback callback, Continuation continuation) {
        super(2, continuation);
        this.files = arrayList;
        this.outputFile = file;
        this.onDone = callback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call builds a fresh job bound to the given continuation and runs it. create does
        // not use the scope argument.
        return ((MergeDocumentsJob) create((Continuation) object2, (CoroutineScope) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        File file = this.outputFile;
        Callback callback = this.onDone;
        return new MergeDocumentsJob(this.files, file, callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ArchiveReader source;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.F(object);
        ArchiveMerger zipMerger = new ArchiveMerger(0);
        ArrayList<DocFile> arrayList = this.files;
        // The first document is opened once and stays the merge target for the whole loop. It is
        // closed only after writeTo.
        ArchiveReader open = ArchiveReader.open(new File(((DocFile) arrayList.get(0)).getFile()), ((DocFile) arrayList.get(0)).getPassword());
        open.encrypt = true;
        int index = 0;
        for (DocFile next : arrayList) {
            int nextIndex = index + 1;
            // index is negative only after an int overflow of the counter.
            if (index < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            DocFile docFile = next;
            // The first document is the merge target, every further one is appended to it
            if (index > 0) {
                try {
                    source = ArchiveReader.open(new File(docFile.getFile()), docFile.getPassword());
                    source.encrypt = true;
                    zipMerger.merge(open, source);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            index = nextIndex;
        }
        open.writeTo(this.outputFile);
        open.close();
        // onDone runs only while DocFileProvider.scanning is set. Clearing the flag first means a
        // second job that finishes later finds it false and does not call back.
        if (DocFileProvider.scanning) {
            DocFileProvider.scanning = false;
            this.onDone.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
