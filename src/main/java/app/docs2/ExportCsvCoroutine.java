/*
 * Uses PDFBox to pull the text of a PDF, page by page, into a plain-text file, opening the PDF
 * with the password stored on the DocFile. Opening, writing and closing are all inside one
 * IOException handler. Both outcomes go through the BooleanCallback and depend on the shared
 * DocFileProvider.scanning flag, which this code reads but never clears.
 */
package app.docs2;

import app.convert.BooleanCallback;

import com.torvozo.data.model.DocFile;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

/**
 * Writes a document to outputFile one index at a time. It reports TRUE or FALSE while
 * DocFileProvider.scanning is set.
 */
public final class ExportCsvCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DocFile docFile;

    public final File outputFile;

    public final BooleanCallback callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ExportCsvCoroutine exportCsvCoroutine = (ExportCsvCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        exportCsvCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        File file = this.outputFile;
        BooleanCallback booleanCallback = this.callback;
        return new ExportCsvCoroutine(this.docFile, file, booleanCallback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BooleanCallback booleanCallback = this.callback;
        DocFile docFile = this.docFile;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // load reads and decrypts the whole file. A wrong password or an unreadable file
            // throws an IOException subclass, which takes the FALSE path.
            PDDocument document = PDDocument.load(new File(docFile.getFile()), docFile.getPassword());
            Writer fileWriter;
            try {
                // If the writer cannot be opened, the document is closed here because the finally
                // below does not yet apply, and the error goes to the outer catch.
                fileWriter = new FileWriter(this.outputFile);
            } catch (IOException e) {
                document.close();
                throw e;
            }
            try {
                PDFTextStripper csvFormatter = new PDFTextStripper();
                // If getNumberOfPages() returns 3, pageCount is 4 and the loop writes indices 1, 2 and 3.
                int pageCount = document.getNumberOfPages() + 1;
                // write the document one page at a time
                for (int i = 1; i < pageCount; i++) {
                    // The start and end page get the same index on each pass.
                    csvFormatter.setStartPage(i);
                    csvFormatter.setEndPage(i);
                    // This loop adds no separator, so page texts are joined in page order.
                    // Flushing after each page puts earlier pages on disk even if a later page
                    // fails.
                    fileWriter.write(csvFormatter.getText(document));
                    fileWriter.flush();
                }
                // TRUE is sent only after every page is written. No callback at all is made when
                // the flag is already clear.
                if (DocFileProvider.scanning) {
                    booleanCallback.invoke(Boolean.TRUE);
                }
            } finally {
                document.close();
                fileWriter.close();
            }
        } catch (IOException e) {
            if (DocFileProvider.scanning) {
                booleanCallback.invoke(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }

    public ExportCsvCoroutine(DocFile docFile, File file, BooleanCallback booleanCallback, Continuation continuation) {
        super(2, continuation);
        this.docFile = docFile;
        this.outputFile = file;
        this.callback = booleanCallback;
    }
}
