/*
 * Reads a document through p4_2's b call and passes the byte array, or null after an ApiException,
 * to a FileWriteCallback. create copies doc and callback into a new instance per continuation. The
 * callback fires only while DocFileProvider.scanning is set, and this job never clears the flag.
 */
package app.docs2;

import kotlin.Unit;
import com.rallanix.client.invoker.ApiException;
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

public final class ReadDocBytesSafeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileWriteCallback callback;
    public final DocFile doc;

    public ReadDocBytesSafeJob(DocFile docFile, FileWriteCallback fileWriteCallback, Continuation continuation) {
        super(2, continuation);
        this.doc = docFile;
        this.callback = fileWriteCallback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ReadDocBytesSafeJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FileWriteCallback fileWriteCallback = this.callback;
        return new ReadDocBytesSafeJob(this.doc, fileWriteCallback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        FileWriteCallback fileWriteCallback = this.callback;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        DocFile docFile = this.doc;
        // Built outside the try, so nothing raised while building it is caught here.
        File file = new File(String.valueOf(docFile != null ? docFile.getFile() : null));
        try {
            byte[] bytes = new p4_2().b(file);
            // When scanning is off the bytes are discarded.
            if (DocFileProvider.scanning) {
                fileWriteCallback.invoke(bytes);
            }
        } catch (ApiException exception) {
            if (DocFileProvider.scanning) {
                fileWriteCallback.invoke((byte[]) null);
            }
        }
        return Unit.INSTANCE;
    }
}
