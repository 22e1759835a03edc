/*
 * Runs a PDF document through p4_2 with the ResizeConfig.DEFAULT options and delivers the returned
 * bytes to a FileWriteCallback, or null after an ApiException, which is also logged. create copies
 * doc and callback into a new instance per continuation, and the callback is invoked only while
 * DocFileProvider.scanning is set.
 */
package app.docs2;

import android.util.Log;

import kotlin.Unit;
import com.rallanix.client.invoker.ApiException;
import com.rallanix.client.p4_2;
import com.torvozo.data.model.DocFile;
import config.ResizeConfig;
import kotlin.coroutines.Continuation;
import app.convert.FileWriteCallback;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import support.ResizeOptions;

import java.io.File;
import java.math.BigDecimal;
import kotlin.ResultKt;

public final class ResizePdfJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileWriteCallback callback;
    public final DocFile doc;

    public ResizePdfJob(DocFile docFile, FileWriteCallback fileWriteCallback, Continuation continuation) {
        super(2, continuation);
        this.doc = docFile;
        this.callback = fileWriteCallback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ResizePdfJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FileWriteCallback fileWriteCallback = this.callback;
        return new ResizePdfJob(this.doc, fileWriteCallback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        FileWriteCallback fileWriteCallback = this.callback;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        try {
            DocFile docFile = this.doc;
            File file = new File(String.valueOf(docFile != null ? docFile.getFile() : null));
            ResizeOptions resizeOptions = ResizeConfig.DEFAULT;
            // A new p4_2 is built for each run, and its a field is set before c is called.
            p4_2 converter = new p4_2(0);
            converter.a = resizeOptions;
            byte[] resizePdf = converter.c(file, new BigDecimal(0.0d));
            // With scanning off the result is dropped and the flag stays unchanged.
            if (DocFileProvider.scanning) {
                fileWriteCallback.invoke(resizePdf);
            }
        } catch (ApiException exception) {
            // The log line carries the exception message only, not the stack trace.
            Log.e("ApiException", "requestConvertPdfResize: " + exception.getMessage());
            if (DocFileProvider.scanning) {
                fileWriteCallback.invoke((byte[]) null);
            }
        }
        return Unit.INSTANCE;
    }
}
