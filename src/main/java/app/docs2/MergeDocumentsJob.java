package app.docs2;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.torvozo.data.model.DocFile;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import kotlin.ResultKt;

/**
 * Coroutine body that merges every later entry of files into the first one and writes the result
 * to outputFile. files must hold at least one entry, since get(0) throws on an empty list.
 */
public final class MergeDocumentsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList<DocFile> files;
    public final File outputFile;
    public final Function1 onDone;

    public MergeDocumentsJob(ArrayList<DocFile> arrayList, File file, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.files = arrayList;
        this.outputFile = file;
        this.onDone = callback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call builds a fresh job bound to the given continuation and runs it. create does
        // not use the scope argument.
        return ((MergeDocumentsJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        File file = this.outputFile;
        Function1 callback = this.onDone;
        return new MergeDocumentsJob(this.files, file, callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // PDDocument's load, save and close declare IOException: the first file not loading, or
        // the output not being written, fails the merge, and onDone gets FALSE as in merge.
        try {
            return merge(object);
        } catch (IOException exception) {
            exception.printStackTrace();
            if (DocFileProvider.scanning) {
                DocFileProvider.scanning = false;
                this.onDone.invoke(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }
    }

    private Object merge(Object object) throws IOException {
        PDDocument source;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        PDFMergerUtility zipMerger = new PDFMergerUtility();
        ArrayList<PDDocument> sources = new ArrayList<>();
        ArrayList<DocFile> arrayList = this.files;
        // The first document is opened once and stays the merge target for the whole loop. It is
        // closed only after writeTo.
        PDDocument open = PDDocument.load(new File(((DocFile) arrayList.get(0)).getFile()), ((DocFile) arrayList.get(0)).getPassword());
        open.setAllSecurityToBeRemoved(true);
        int index = 0;
        boolean allMerged = true;
        for (DocFile next : arrayList) {
            int nextIndex = index + 1;
            // index is negative only after an int overflow of the counter.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DocFile docFile = next;
            // The first document is the merge target, every further one is appended to it
            if (index > 0) {
                try {
                    source = PDDocument.load(new File(docFile.getFile()), docFile.getPassword());
                    sources.add(source);
                    source.setAllSecurityToBeRemoved(true);
                    zipMerger.appendDocument(open, source);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    allMerged = false;
                }
            }
            index = nextIndex;
        }
        try {
            open.save(this.outputFile);
        } finally {
            open.close();
            for (PDDocument appended : sources) {
                appended.close();
            }
        }
        // onDone runs only while DocFileProvider.scanning is set. Clearing the flag first means a
        // second job that finishes later finds it false and does not call back. It gets FALSE
        // when a later file could not be loaded and is missing from the output.
        if (DocFileProvider.scanning) {
            DocFileProvider.scanning = false;
            this.onDone.invoke(Boolean.valueOf(allMerged));
        }
        return Unit.INSTANCE;
    }
}
