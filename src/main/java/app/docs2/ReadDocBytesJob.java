/*
 * Reads a document through p4_2 inside a coroutine and hands the returned byte array to a
 * FileWriteCallback. create copies doc and callback into a new instance per continuation, and
 * invokeSuspend does the work once and returns Unit.
 */
package app.docs2;

import kotlin.Unit;
import com.rallanix.client.p4_2;
import com.torvozo.data.model.DocFile;
import kotlin.coroutines.Continuation;
import app.convert.FileWriteCallback;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import kotlin.ResultKt;

public final class ReadDocBytesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileWriteCallback callback;
    public final DocFile doc;

    public ReadDocBytesJob(DocFile docFile, FileWriteCallback fileWriteCallback, Continuation continuation) {
        super(2, continuation);
        this.doc = docFile;
        this.callback = fileWriteCallback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ReadDocBytesJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FileWriteCallback fileWriteCallback = this.callback;
        return new ReadDocBytesJob(this.doc, fileWriteCallback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        FileWriteCallback fileWriteCallback = this.callback;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        try {
            DocFile docFile = this.doc;
            // Any Exception thrown here, whether from building the File or from the a call, lands
            // in the catch below.
            byte[] bytes = new p4_2().a(new File(String.valueOf(docFile != null ? docFile.getFile() : null)));
            // The callback runs only while DocFileProvider.scanning is set; otherwise the bytes
            // are dropped and the flag is left as it is.
            if (DocFileProvider.scanning) {
                fileWriteCallback.invoke(bytes);
            }
        } catch (Exception exception) {
            // Failure is reported as a null array, under the same scanning check.
            if (DocFileProvider.scanning) {
                fileWriteCallback.invoke((byte[]) null);
            }
        }
        return Unit.INSTANCE;
    }
}
